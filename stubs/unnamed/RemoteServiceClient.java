// Stand-in for the Google Mobile Ads SDK's Play services client (not served; play-services-basement's
// BaseGmsClient is alike, but its onConnected takes a Bundle): hands out the bound service, or fails
// with DeadObjectException once it has none.
package unnamed;

import android.os.DeadObjectException;

public class RemoteServiceClient {
    public interface Callbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    private final Object service;

    public RemoteServiceClient(Object service) {
        this.service = service;
    }

    public Object getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
