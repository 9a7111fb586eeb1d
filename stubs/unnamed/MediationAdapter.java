// Stand-in for the ads SDK's mediation adapter binder interface (not served).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MediationAdapter {
    void prepare(String biddingData) throws RemoteException;

    void loadInterstitialAd(String responseId, String serverParameters, Object adRequest, IObjectWrapper context, RtbLoadCallback loadCallback, MediationCallback callback) throws RemoteException;
}
