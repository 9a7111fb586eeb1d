// Stand-in for the Google Mobile Ads SDK's internal full-screen content callback (not served): the
// calls that ListenerDelegate makes directly are remote and may throw RemoteException.
package unnamed;

import android.os.RemoteException;

public interface FullScreenCallback {
    void onShown() throws RemoteException;

    void onShowFailed(AdError error);

    void onClicked();

    void onDismissing() throws RemoteException;

    void onDismissed() throws RemoteException;
}
