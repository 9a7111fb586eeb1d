// Stand-in for the ads SDK's binder stub of EventListener (not served): asInterface gives the local object
// of a binder in this process, or a proxy of any other.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class EventListenerStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.IEventListener";

    public static EventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof EventListener) {
            return (EventListener) local;
        }
        return () -> binder;
    }
}
