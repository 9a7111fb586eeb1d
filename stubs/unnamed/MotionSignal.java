// Stand-in for the ads SDK's internal motion signal (not served): base and offset on each axis.
package unnamed;

public class MotionSignal {
    public Long baseX;
    public Long offsetX;
    public Long baseY;
    public Long offsetY;
}
