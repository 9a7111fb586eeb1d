// Stand-in for a bundled ExoPlayer copy's player (not served under this shape): its internals.
package unnamed;

public final class PlayerHost {
    public final AnalyticsOwner player;

    public PlayerHost(AnalyticsOwner player) {
        this.player = player;
    }
}
