// Stand-in for the Google Mobile Ads SDK's internal impression listener (not served): a remote
// call, so it may throw RemoteException.
package unnamed;

import android.os.RemoteException;

public interface ImpressionCallback {
    void onImpression() throws RemoteException;
}
