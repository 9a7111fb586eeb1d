// Stand-in for Material's package-private progressindicator.IndeterminateAnimatorDelegate: moves
// the segments of an indeterminate drawable (two positions and one colour per segment).
package unnamed;

public abstract class ProgressAnimator {
    public IndeterminateDrawable drawable;
    public final float[] segmentPositions;
    public final int[] segmentColors;

    public ProgressAnimator(int segmentCount) {
        this.segmentPositions = new float[segmentCount * 2];
        this.segmentColors = new int[segmentCount];
    }

    public abstract void start();

    public abstract void cancel();
}
