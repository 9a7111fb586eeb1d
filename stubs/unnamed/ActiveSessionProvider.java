// Stand-in for the Google Mobile Ads SDK's internal holder of the active ad session (not served):
// gives the session last set, or null when none is active.
package unnamed;

public final class ActiveSessionProvider implements SessionProvider {
    public volatile AdSession session;

    @Override
    public AdSession getSession() {
        return session;
    }
}
