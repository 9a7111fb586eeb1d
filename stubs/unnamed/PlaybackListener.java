// Stand-in for the Google Mobile Ads SDK's internal playback listener (not served).
package unnamed;

public interface PlaybackListener {
    void onPlaybackStarted();

    void onPlaybackError(int code);

    void onPlaybackEnded();

    void onAdClosed();
}
