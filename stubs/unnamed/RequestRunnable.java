// Stand-in for the Google Mobile Ads SDK's internal request task (not served): runs the request it
// carries.
package unnamed;

public final class RequestRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public RequestRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((Runnable) payload).run();
    }
}
