// Stand-in for the ads SDK's internal queued callback event (not served): when run, it calls back.
package unnamed;

public final class CallbackTask implements Runnable {
    public final StatusCallback callback;

    public CallbackTask(StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStatus();
    }
}
