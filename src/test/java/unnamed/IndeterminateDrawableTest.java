/*
 * Wires an IndeterminateDrawable to recording fakes of its spec, painter and animator. The calls
 * list then shows the draw sequence and how visibility changes reach the animator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndeterminateDrawableTest {
    /**
     * Shared log of every fake's calls in order; the tests assert on its exact contents.
     */
    final List<String> calls = new ArrayList<>();

    final ProgressSpec spec = new ProgressSpec() {
        public void validate() {
            calls.add("validate");
        }
    };

    final ProgressPainter<ProgressSpec> painter = new ProgressPainter<ProgressSpec>(spec) {
        public int getPreferredWidth() {
            return 40;
        }

        public int getPreferredHeight() {
            return 4;
        }

        public void adjustCanvas(Canvas canvas, Rect bounds, float growFraction) {
            calls.add("adjust " + bounds.width() + " " + growFraction);
        }

        public void fillTrack(Canvas canvas, Paint paint) {
            calls.add("track");
        }

        public void fillIndicator(Canvas canvas, Paint paint, float start, float end, int color) {
            calls.add("segment " + start + "-" + end + " " + color);
        }
    };

    /**
     * Two segments: the animator holds a start/end pair of positions and one color per segment,
     * which draw reads.
     */
    final ProgressAnimator animator = new ProgressAnimator(2) {
        public void start() {
            calls.add("start");
        }

        public void cancel() {
            calls.add("cancel");
        }
    };

    final IndeterminateDrawable<ProgressSpec> drawable = new IndeterminateDrawable<>(RuntimeEnvironment.getApplication(), spec, painter, animator);

    @Test
    public void drawsTheTrackAndEachSegment() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 4, Bitmap.Config.ARGB_8888));
        // With empty bounds draw calls nothing, not even validate.
        drawable.draw(canvas);
        assertEquals(List.of(), calls);

        animator.segmentPositions[0] = 0.1f;
        animator.segmentPositions[1] = 0.2f;
        animator.segmentPositions[2] = 0.5f;
        animator.segmentPositions[3] = 0.9f;
        animator.segmentColors[0] = 1;
        animator.segmentColors[1] = 2;
        drawable.setBounds(0, 0, 40, 4);
        drawable.draw(canvas);
        // The order is validate, canvas adjust with the bounds width 40 and grow fraction 1.0,
        // track, then one fill per segment from the position pairs 0.1-0.2 and 0.5-0.9 with colors
        // 1 and 2.
        assertEquals(List.of("validate", "adjust 40 1.0", "track", "segment 0.1-0.2 1", "segment 0.5-0.9 2"), calls);
        // The intrinsic size comes from the painter's preferred 40 by 4.
        assertEquals(40, drawable.getIntrinsicWidth());
        assertEquals(4, drawable.getIntrinsicHeight());
    }

    @Test
    public void visibilityStartsAndCancelsTheAnimator() {
        // Becoming visible with the third flag set cancels the animator before starting it again.
        drawable.setVisibleInternal(true, false, true);
        assertEquals(List.of("cancel", "start"), calls);
        calls.clear();
        drawable.start();
        // Neither start nor hiding with the last flag false reaches the animator.
        drawable.setVisibleInternal(false, false, false);
        assertEquals(List.of(), calls);
    }
}
