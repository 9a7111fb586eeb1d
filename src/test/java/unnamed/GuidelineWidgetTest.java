/*
 * Lays a GuidelineWidget out inside a 400 by 200 ConstraintWidgetContainer and checks where it
 * lands. A begin offset wins, then an end offset, then a percent of the parent. The tests also
 * check that a resolved position is spent after one layout, and which anchors each orientation
 * answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Optimizer;

import org.junit.Test;

public class GuidelineWidgetTest {
    static GuidelineWidget laidOut(int orientation, float percent, int begin, int end) {
        return laidOut(new GuidelineWidget(), orientation, percent, begin, end);
    }

    /**
     * Builds a fresh parent on each call, so each result comes from one layout of one guide; -1
     * leaves an offset unused in these tests.
     */
    static GuidelineWidget laidOut(GuidelineWidget guide, int orientation, float percent, int begin, int end) {
        ConstraintWidgetContainer parent = new ConstraintWidgetContainer(0, 0, 400, 200);
        parent.setOptimizationLevel(Optimizer.OPTIMIZATION_NONE);
        guide.setOrientation(orientation);
        guide.percent = percent;
        guide.beginOffset = begin;
        guide.endOffset = end;
        parent.add(guide);
        parent.layout();
        return guide;
    }

    @Test
    public void placesTheGuideByBeginThenEndThenPercentAcrossTheParent() {
        // Orientation 1 is vertical: with no offsets x = 0.25 * 400 = 100, and the guide spans the
        // full 200 height with zero width.
        GuidelineWidget guide = laidOut(1, 0.25f, -1, -1);
        assertEquals(100, guide.getX());
        assertEquals(200, guide.getHeight());
        assertEquals(0, guide.getWidth());
        // Begin 30 beats end 20; with only end 20 the guide sits at 400 - 20 = 380.
        assertEquals(30, laidOut(1, 0.25f, 30, 20).getX());
        assertEquals(380, laidOut(1, 0.25f, -1, 20).getX());
        // Orientation 0 is horizontal: y = 0.5 * 200 = 100, across the full 400 width.
        guide = laidOut(0, 0.5f, -1, -1);
        assertEquals(100, guide.getY());
        assertEquals(400, guide.getWidth());

        // A resolved position is used once, then the guide goes back to its offsets.
        guide = new GuidelineWidget();
        guide.setOrientation(1);
        guide.setResolvedPosition(77);
        assertTrue(guide.isResolvedHorizontally());
        // The first layout takes 77 and clears the resolved flag; the second, with the same
        // offsets, falls back to begin 30.
        assertEquals(77, laidOut(guide, 1, -1f, 30, -1).getX());
        assertFalse(guide.isResolvedVertically());
        assertEquals(30, laidOut(guide, 1, -1f, 30, -1).getX());
    }

    @Test
    public void answersOnlyTheSidesOfItsOrientation() {
        GuidelineWidget guide = new GuidelineWidget();
        // A new guide is horizontal, so both vertical sides map to its top anchor and the
        // horizontal sides give null.
        assertSame(guide.mTop, guide.getAnchor(ConstraintAnchor.Type.BOTTOM));
        assertNull(guide.getAnchor(ConstraintAnchor.Type.LEFT));
        guide.setOrientation(1);
        // Once vertical, both horizontal sides map to mLeft, while top and baseline have no
        // anchor.
        assertSame(guide.mLeft, guide.getAnchor(ConstraintAnchor.Type.RIGHT));
        assertNull(guide.getAnchor(ConstraintAnchor.Type.TOP));
        assertNull(guide.getAnchor(ConstraintAnchor.Type.BASELINE));
        assertTrue(guide.isGuideline());
    }
}
