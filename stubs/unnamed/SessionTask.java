// Stand-in for the Google Mobile Ads SDK's internal preload session task (not served): once the
// session's result is done, marks the session done (state 3).
package unnamed;

public final class SessionTask implements Runnable {
    public final int kind;
    public final Object target;

    public SessionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        PreloadSession session = (PreloadSession) target;
        synchronized (session.lock) {
            session.state = 3;
        }
    }
}
