// Stand-in for a bundled ExoPlayer copy's player callback (not served under this shape): the player
// that owns it.
package unnamed;

public final class PlayerCallback {
    public final Object owner;

    public PlayerCallback(Object owner) {
        this.owner = owner;
    }
}
