// Stand-in for the ads SDK's binder stub of EventCallbackInterface (not served): asInterface gives the local object
// of a binder in this process, or a proxy of any other.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class EventCallbackStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IEventCallback";

    public static EventCallbackInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof EventCallbackInterface) {
            return (EventCallbackInterface) local;
        }
        return () -> binder;
    }
}
