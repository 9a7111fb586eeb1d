/*
 * Calls UnifiedNativeAdImpl through Binder.transact the way a remote client would. Each call
 * writes the interface token and arguments into a data parcel, then reads the reply after checking
 * it for a written exception. The tests cover a string getter and a call taking an optional
 * Bundle. They also set and clear a binder listener on the ad and on its controller, send an
 * unknown code, and send argument data left over after the expected arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnifiedNativeAdStubTest {
    final Bundle extras = new Bundle();
    final NativeAdController controller = new NativeAdController(() -> null);
    final UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl(controller, () -> extras);

    /**
     * Both parcels are rewound before reading. readException rethrows any exception the stub wrote
     * into the reply, so a failure inside the call surfaces here.
     */
    Parcel call(int code, Parcel data) throws Exception {
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        assertTrue(ad.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    /**
     * A present bundle is written after a leading 1. For null, nothing follows the token.
     */
    static Parcel args(Bundle bundle) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
        if (bundle != null) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        }
        return data;
    }

    @Test
    public void transactionCodesReachTheirCalls() throws Exception {
        ad.headline = "Headline";
        assertEquals("Headline", call(2, args(null)).readString());

        Bundle click = new Bundle();
        click.putInt("x", 3);
        // Code 16 replies 1 and hands the bundle's contents to the controller as its impression.
        assertEquals(1, call(16, args(click)).readInt());
        assertEquals(3, controller.impression.getInt("x"));

        Parcel data = args(null);
        Binder listener = new Binder();
        data.writeStrongBinder(listener);
        call(21, data);
        // The stored listener wraps the given binder, so asBinder returns the same object.
        assertSame(listener, ad.unconfirmedClickListener.asBinder());
        data = args(null);
        data.writeStrongBinder(null);
        call(21, data);
        // A null binder clears the listener instead of wrapping it.
        assertNull(ad.unconfirmedClickListener);

        data = args(null);
        data.writeStrongBinder(listener);
        call(25, data);
        assertSame(listener, controller.listenerHolder.listener.asBinder());

        Parcel unknown = args(null);
        unknown.setDataPosition(0);
        // An unknown code is not handled, so transact returns false.
        assertFalse(ad.transact(99, unknown, Parcel.obtain(), 0));
    }

    @Test
    public void leftoverArgumentsAreRejected() {
        Parcel data = args(new Bundle());
        data.writeInt(5);
        // The int left after the bundle makes the call fail before any click is recorded.
        assertThrows(BadParcelableException.class, () -> call(15, data));
        assertTrue(controller.clicks.isEmpty());
    }
}
