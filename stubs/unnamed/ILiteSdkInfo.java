// Stand-in for the Google Mobile Ads SDK's lite-SDK info binder interface (not served).
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILiteSdkInfo extends IInterface {
    LiteSdkVersion getLiteSdkVersion() throws RemoteException;

    AdapterCreator getAdapterCreator() throws RemoteException;
}
