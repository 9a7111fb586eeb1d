// Stand-in for the Google Mobile Ads SDK's refresh task (not served): when due, tells the
// scheduler's listeners to refresh.
package unnamed;

public final class RefreshTask implements Runnable {
    public final RefreshScheduler scheduler;

    public RefreshTask(RefreshScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.dispatch(listener -> ((Runnable) listener).run());
    }
}
