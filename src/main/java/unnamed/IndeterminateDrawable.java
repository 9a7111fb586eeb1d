/*
 * Draws an animated progress indicator through a painter and an animator; the constructor gives
 * each of them a back-pointer to this drawable. draw lets the painter set up the canvas and fill
 * the track, then fills one segment per animator color using that color's pair of positions.
 * Visibility changes start or cancel the animator, and the intrinsic size comes from the painter.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.Settings;

import com.google.android.material.progressindicator.AnimatorDurationScaleProvider;

public final class IndeterminateDrawable<S extends ProgressSpec> extends ProgressDrawableBase {
   public ProgressPainter<S> painter;
   public ProgressAnimator animator;

   public IndeterminateDrawable(Context context, ProgressSpec spec, ProgressPainter<S> painter, ProgressAnimator animator) {
      super(context, spec);
      this.painter = painter;
      painter.drawable = this;
      this.animator = animator;
      animator.drawable = this;
   }

   @Override
   public final void draw(Canvas canvas) {
      Rect clipBounds = new Rect();
      // Nothing is drawn when the bounds are empty, the drawable is hidden or the canvas clip is
      // empty. The save here is matched by the restore below.
      if(!this.getBounds().isEmpty() && this.isVisible() && canvas.getClipBounds(clipBounds)) {
         canvas.save();
         ProgressPainter painter = this.painter;
         Rect bounds = this.getBounds();
         float fraction = this.getGrowFraction();
         painter.spec.validate();
         painter.adjustCanvas(canvas, bounds, fraction);
         Paint paint = this.paint;
         this.painter.fillTrack(canvas, paint);

         // segment i spans positions[2 * i] to positions[2 * i + 1]
         for(int index = 0; index < this.animator.segmentColors.length; ++index) {
            // segmentPositions must hold at least two entries per color; three colors read indices
            // 0 through 5.
            float[] positions = this.animator.segmentPositions;
            int start = index * 2;
            this.painter.fillIndicator(canvas, paint, positions[start], positions[start + 1], this.animator.segmentColors[index]);
         }

         canvas.restore();
      }
   }

   @Override
   public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
      boolean changed = super.setVisibleInternal(visible, restart, animate);
      // After the base update, a drawable that is not running has its animator cancelled. The
      // animator starts again only when the drawable is made visible with animate true.
      if(!this.isRunning()) {
         this.animator.cancel();
      }

      AnimatorDurationScaleProvider scaleProvider = this.scaleProvider;
      ContentResolver resolver = this.context.getContentResolver();
      scaleProvider.getClass();
      Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0F);
      if(visible && animate) {
         this.animator.start();
      }

      return changed;
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.painter.getPreferredHeight();
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.painter.getPreferredWidth();
   }
}
