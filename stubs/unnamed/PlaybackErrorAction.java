// Stand-in for the Google Mobile Ads SDK's internal listener call (not served): tells a playback
// listener the error code.
package unnamed;

public final class PlaybackErrorAction implements ListenerAction {
    public final int code;

    public PlaybackErrorAction(int code) {
        this.code = code;
    }

    @Override
    public void deliverError(Object listener) {
        ((PlaybackListener) listener).onPlaybackError(code);
    }
}
