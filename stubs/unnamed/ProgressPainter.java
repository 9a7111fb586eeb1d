// Stand-in for Material's package-private progressindicator.DrawingDelegate: draws the track and
// the indicator segments of a progress drawable for its spec.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class ProgressPainter<S extends ProgressSpec> {
    public S spec;
    public ProgressDrawableBase drawable;

    public ProgressPainter(S spec) {
        this.spec = spec;
    }

    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();

    public abstract void adjustCanvas(Canvas canvas, Rect bounds, float growFraction);

    public abstract void fillTrack(Canvas canvas, Paint paint);

    public abstract void fillIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction, int color);
}
