/*
 * Models a guideline for the ConstraintLayout solver as a widget with a single active anchor: top
 * for orientation 0 (a horizontal line) and left for orientation 1 (a vertical line). addToSolver
 * pins that anchor by one of these: a resolved position, a begin or end offset from the parent's
 * edges, or a percent of the parent's end. updateFromSolver turns the solved value back into a
 * zero-thickness line that spans the parent.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public final class GuidelineWidget extends ConstraintWidget {
   /**
    * Set by setResolvedPosition and cleared by the fast path in addToSolver, so a resolved value
    * is used for one solver pass only.
    */
   public boolean resolved;
   /**
    * -1 marks each of these three as unset. addToSolver checks beginOffset, then endOffset, then
    * percent, so the first one set wins.
    */
   public float percent = -1.0F;
   public int beginOffset = -1;
   public int endOffset = -1;
   public ConstraintAnchor anchor = this.mTop;
   public int orientation;

   /**
    * Every slot of mListAnchors points at the one anchor, so base-class code that walks the sides
    * always reaches it.
    */
   public GuidelineWidget() {
      this.orientation = 0;
      this.mAnchors.clear();
      this.mAnchors.add(this.anchor);
      ConstraintAnchor[] slots = this.mListAnchors;
      int index = 0;

      for(int count = slots.length; index < count; ++index) {
         this.mListAnchors[index] = this.anchor;
      }

   }

   @Override
   public final void updateFromSolver(LinearSystem solver, boolean optimize) {
      if(this.mParent != null) {
         ConstraintAnchor anchor = this.anchor;
         solver.getClass();
         int position = solver.getObjectVariableValue(anchor);
         if(this.orientation == 1) {
            this.mX = position;
            this.mY = 0;
            this.setHeight(this.mParent.getHeight());
            this.setWidth(0);
         } else {
            this.mX = 0;
            this.mY = position;
            this.setWidth(this.mParent.getWidth());
            this.setHeight(0);
         }
      }

   }

   /**
    * The same orientation is a no-op. Otherwise the anchor switches between mLeft and mTop, and
    * both anchor lists are rebuilt as in the constructor.
    */
   public final void setOrientation(int orientation) {
      if(this.orientation != orientation) {
         this.orientation = orientation;
         ArrayList<ConstraintAnchor> list = this.mAnchors;
         list.clear();
         if(this.orientation == 1) {
            this.anchor = this.mLeft;
         } else {
            this.anchor = this.mTop;
         }

         list.add(this.anchor);
         ConstraintAnchor[] slots = this.mListAnchors;
         int count = slots.length;

         for(int index = 0; index < count; ++index) {
            slots[index] = this.anchor;
         }
      }

   }

   @Override
   public final void addToSolver(LinearSystem solver, boolean optimize) {
      ConstraintWidget container = (ConstraintWidgetContainer)this.mParent;
      if(container == null) {
         return;
      }

      ConstraintAnchor startAnchor = container.getAnchor(ConstraintAnchor.Type.LEFT);
      ConstraintAnchor endAnchor = container.getAnchor(ConstraintAnchor.Type.RIGHT);
      ConstraintWidget parent = this.mParent;
      // Defaults to the parent's left and right edges and its horizontal dimension behaviour;
      // orientation 0 switches to top, bottom and the vertical behaviour. When the parent wraps
      // content on that axis, extra inequalities keep the guide between its start and end.
      boolean parentMatchesConstraint = parent != null && parent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;

      if(this.orientation == 0) {
         startAnchor = container.getAnchor(ConstraintAnchor.Type.TOP);
         endAnchor = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
         parent = this.mParent;
         parentMatchesConstraint = parent != null && parent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
      }

      SolverVariable guide;
      // A resolved anchor that has a final value is fixed to it directly. If it has no final value
      // yet, the offset rules below run instead.
      if(this.resolved) {
         ConstraintAnchor anchor = this.anchor;
         if(anchor.hasFinalValue()) {
            guide = solver.createObjectVariable(anchor);
            solver.addEquality(guide, this.anchor.getFinalValue());
            if(this.beginOffset != -1) {
               if(parentMatchesConstraint) {
                  solver.addGreaterThan(solver.createObjectVariable(endAnchor), guide, 0, 5);
               }
            } else if(this.endOffset != -1 && parentMatchesConstraint) {
               SolverVariable parentEnd = solver.createObjectVariable(endAnchor);
               solver.addGreaterThan(guide, solver.createObjectVariable(startAnchor), 0, 5);
               solver.addGreaterThan(parentEnd, guide, 0, 5);
            }

            this.resolved = false;
            return;
         }
      }

      if(this.beginOffset != -1) {
         guide = solver.createObjectVariable(this.anchor);
         // For example, beginOffset 16 holds the guide 16 past the parent's start.
         solver.addEquality(guide, solver.createObjectVariable(startAnchor), this.beginOffset, 8);
         if(parentMatchesConstraint) {
            solver.addGreaterThan(solver.createObjectVariable(endAnchor), guide, 0, 5);
         }
      } else if(this.endOffset != -1) {
         guide = solver.createObjectVariable(this.anchor);
         SolverVariable parentEnd = solver.createObjectVariable(endAnchor);
         // The offset is negated, so endOffset 24 holds the guide 24 before the parent's end.
         solver.addEquality(guide, parentEnd, -this.endOffset, 8);
         if(parentMatchesConstraint) {
            solver.addGreaterThan(guide, solver.createObjectVariable(startAnchor), 0, 5);
            solver.addGreaterThan(parentEnd, guide, 0, 5);
         }
      } else if(this.percent != -1.0F) {
         guide = solver.createObjectVariable(this.anchor);
         SolverVariable parentEnd = solver.createObjectVariable(endAnchor);
         float percent = this.percent;
         // The row weights the guide by -1 and the parent's end by percent, with no constant set
         // here. So percent 0.25 and an end at 400 hold the guide at 100. This branch adds no wrap
         // bounds.
         ArrayRow row = solver.createRow();
         row.variables.put(guide, -1.0F);
         row.variables.put(parentEnd, percent);
         solver.addConstraint(row);
      }

   }

   @Override
   public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
      // Ordinals follow ConstraintAnchor.Type: 1 LEFT, 2 TOP, 3 RIGHT, 4 BOTTOM. Any other type,
      // such as baseline or centre, gives null.
      int ordinal = type.ordinal();
      // a vertical guideline answers the horizontal sides, a horizontal one the vertical sides
      if(ordinal == 1 || ordinal == 3) {
         return this.orientation == 1 ? this.anchor : null;
      } else if(ordinal == 2 || ordinal == 4) {
         return this.orientation == 0 ? this.anchor : null;
      } else {
         return null;
      }
   }

   @Override
   public final boolean isResolvedHorizontally() {
      return this.resolved;
   }

   public final boolean isGuideline() {
      return true;
   }

   public final void setResolvedPosition(int position) {
      this.anchor.setFinalValue(position);
      this.resolved = true;
   }

   @Override
   public final boolean isResolvedVertically() {
      return this.resolved;
   }
}
