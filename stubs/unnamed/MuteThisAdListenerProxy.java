// Stand-in for the ads SDK's client-side proxy of a MuteThisAdListener in another process (not served).
package unnamed;

import android.os.IBinder;

public final class MuteThisAdListenerProxy implements MuteThisAdListener {
    public final IBinder remote;

    public MuteThisAdListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
