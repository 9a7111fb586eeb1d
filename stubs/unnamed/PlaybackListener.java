// Stand-in for the Google Mobile Ads SDK's internal playback listener (not served): the call that
// ListenerDelegate makes directly is remote and may throw RemoteException.
package unnamed;

import android.os.RemoteException;

public interface PlaybackListener {
    void onPlaybackStarted();

    void onPlaybackError(int code);

    void onPlaybackEnded();

    void onAdClosed() throws RemoteException;
}
