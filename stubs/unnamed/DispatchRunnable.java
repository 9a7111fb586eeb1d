// Stand-in for the Google Mobile Ads SDK's internal dispatch task (not served): runs the task it
// carries for its target.
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final DispatchTarget target;
    public final int kind;
    public final Runnable task;

    public DispatchRunnable(DispatchTarget target, int kind, Runnable task) {
        this.target = target;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
