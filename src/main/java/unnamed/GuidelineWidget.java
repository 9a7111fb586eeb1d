package unnamed;

import java.util.ArrayList;

public final class GuidelineWidget extends LayoutWidget {
   public boolean resolved;
   /**
    * -1 marks percent, beginOffset and endOffset as unset.
    */
   public float percent = -1.0F;
   public int beginOffset = -1;
   public int endOffset = -1;
   public WidgetAnchor anchor = this.top;
   public int orientation;

   public GuidelineWidget() {
      this.orientation = 0;
      this.anchors.clear();
      this.anchors.add(this.anchor);
      // Every slot points at the one guide anchor, so any side lookup reaches it.
      WidgetAnchor[] slots = this.anchorSlots;
      int index = 0;

      for(int count = slots.length; index < count; ++index) {
         this.anchorSlots[index] = this.anchor;
      }

   }

   @Override
   public final void updateFromSolver(LayoutSolver solver, boolean optimize) {
      if(this.parent != null) {
         WidgetAnchor anchor = this.anchor;
         solver.getClass();
         // The guideline ends up with zero thickness across the parent: orientation 1 fixes x at
         // full parent height, otherwise y at full width.
         int position = LayoutSolver.valueOf(anchor);
         if(this.orientation == 1) {
            this.posX = position;
            this.posY = 0;
            this.setHeight(this.parent.getHeight());
            this.setWidth(0);
         } else {
            this.posX = 0;
            this.posY = position;
            this.setWidth(this.parent.getWidth());
            this.setHeight(0);
         }
      }

   }

   public final void setOrientation(int orientation) {
      if(this.orientation != orientation) {
         this.orientation = orientation;
         ArrayList<WidgetAnchor> list = this.anchors;
         list.clear();
         if(this.orientation == 1) {
            // Orientation 1 moves along x and so uses the left anchor. Any other value uses top.
            this.anchor = this.left;
         } else {
            this.anchor = this.top;
         }

         list.add(this.anchor);
         WidgetAnchor[] slots = this.anchorSlots;
         int count = slots.length;

         for(int index = 0; index < count; ++index) {
            slots[index] = this.anchor;
         }
      }

   }

   @Override
   public final void addToSolver(LayoutSolver solver, boolean optimize) {
      LayoutWidget container = (WidgetContainer)this.parent;
      if(container == null) {
         return;
      }

      WidgetAnchor startAnchor = container.getAnchor(WidgetAnchor.Type.LEFT);
      WidgetAnchor endAnchor = container.getAnchor(WidgetAnchor.Type.RIGHT);
      LayoutWidget parent = this.parent;
      // Orientation 0 switches to the parent's top and bottom and checks dimension index 1 instead
      // of 0.
      boolean parentMatchesConstraint = parent != null && parent.dimensionBehaviour[0] == 2;

      if(this.orientation == 0) {
         startAnchor = container.getAnchor(WidgetAnchor.Type.TOP);
         endAnchor = container.getAnchor(WidgetAnchor.Type.BOTTOM);
         parent = this.parent;
         parentMatchesConstraint = parent != null && parent.dimensionBehaviour[1] == 2;
      }

      SolverValue guide;
      // A resolved position is applied once, then resolved is cleared so the next pass builds
      // normal constraints.
      if(this.resolved) {
         WidgetAnchor anchor = this.anchor;
         if(anchor.hasFinalValue) {
            guide = solver.variableFor(anchor);
            solver.setValue(guide, this.anchor.getFinalValue());
            if(this.beginOffset != -1) {
               if(parentMatchesConstraint) {
                  solver.addGreaterThan(solver.variableFor(endAnchor), guide, 0, 5);
               }
            } else if(this.endOffset != -1 && parentMatchesConstraint) {
               SolverValue parentEnd = solver.variableFor(endAnchor);
               solver.addGreaterThan(guide, solver.variableFor(startAnchor), 0, 5);
               solver.addGreaterThan(parentEnd, guide, 0, 5);
            }

            this.resolved = false;
            return;
         }
      }

      // Precedence is beginOffset, then endOffset, then percent. Only the first one that is set
      // produces constraints.
      if(this.beginOffset != -1) {
         guide = solver.variableFor(this.anchor);
         solver.addEquality(guide, solver.variableFor(startAnchor), this.beginOffset, 8);
         if(parentMatchesConstraint) {
            solver.addGreaterThan(solver.variableFor(endAnchor), guide, 0, 5);
         }
      } else if(this.endOffset != -1) {
         guide = solver.variableFor(this.anchor);
         SolverValue parentEnd = solver.variableFor(endAnchor);
         // The offset counts back from the parent's end: endOffset 20 with an end of 400 gives
         // 380.
         solver.addEquality(guide, parentEnd, -this.endOffset, 8);
         if(parentMatchesConstraint) {
            solver.addGreaterThan(guide, solver.variableFor(startAnchor), 0, 5);
            solver.addGreaterThan(parentEnd, guide, 0, 5);
         }
      } else if(this.percent != -1.0F) {
         guide = solver.variableFor(this.anchor);
         SolverValue parentEnd = solver.variableFor(endAnchor);
         float percent = this.percent;
         // The row -guide + percent * parentEnd = 0 puts the guide at percent of the end. For
         // example, 0.25 with an end of 400 gives 100.
         SolverRow row = solver.createRow();
         row.variables.put(guide, -1.0F);
         row.variables.put(parentEnd, percent);
         solver.addConstraint(row);
      }

   }

   @Override
   public final WidgetAnchor getAnchor(WidgetAnchor.Type type) {
      int ordinal = type.ordinal();
      // a vertical guideline answers the horizontal sides, a horizontal one the vertical sides
      if(ordinal == 1 || ordinal == 3) {
         return this.orientation == 1 ? this.anchor : null;
      } else if(ordinal == 2 || ordinal == 4) {
         return this.orientation == 0 ? this.anchor : null;
      } else {
         // Any other side type has no anchor on a guideline.
         return null;
      }
   }

   @Override
   public final boolean isResolvedHorizontally() {
      return this.resolved;
   }

   @Override
   public final boolean isGuideline() {
      return true;
   }

   /**
    * The position is applied on the next addToSolver, which then clears the flag.
    */
   public final void setResolvedPosition(int position) {
      this.anchor.setFinalValue(position);
      this.resolved = true;
   }

   @Override
   public final boolean isResolvedVertically() {
      return this.resolved;
   }
}
