// Stand-in for Material's package-private progressindicator.DrawableWithAnimatedVisibilityChange,
// without its show and hide animations: a drawable with a paint, a grow fraction and a running state.
package unnamed;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.google.android.material.progressindicator.AnimatorDurationScaleProvider;

public abstract class ProgressDrawableBase extends Drawable implements Animatable {
    public final Context context;
    public final ProgressSpec spec;
    public final Paint paint = new Paint();
    public AnimatorDurationScaleProvider scaleProvider = new AnimatorDurationScaleProvider();
    public float growFraction = 1f;
    public boolean running;

    public ProgressDrawableBase(Context context, ProgressSpec spec) {
        this.context = context;
        this.spec = spec;
    }

    public float getGrowFraction() {
        return growFraction;
    }

    /**
     * The animate argument is ignored here, so visibility changes at once; Material's class plays
     * its show or hide animation when animate is set.
     */
    public boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        return super.setVisible(visible, restart);
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
