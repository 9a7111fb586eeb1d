// Stand-in for the Google Mobile Ads SDK's internal load session (not served): its listeners.
package unnamed;

public final class LoadSession {
    public final LoadListeners listeners;

    public LoadSession(LoadListeners listeners) {
        this.listeners = listeners;
    }
}
