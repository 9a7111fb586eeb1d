// Stand-in for the ads SDK's client-side proxy of a UnconfirmedClickListener in another process (not served).
package unnamed;

import android.os.IBinder;

public final class UnconfirmedClickListenerProxy implements UnconfirmedClickListener {
    public final IBinder remote;

    public UnconfirmedClickListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
