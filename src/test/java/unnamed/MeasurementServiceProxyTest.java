/*
 * Stands a Binder in for the remote measurement service. The Binder enforces the interface token,
 * records the transaction code and copies the rest of the request, so each proxy call's parcel
 * layout can be read back. It fails code 24 with an exception that the proxy must rethrow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    int code;
    Parcel request;

    final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
            MeasurementServiceProxyTest.this.code = code;
            request = Parcel.obtain();
            // Copies only what follows the token, so the reads below start at the first argument.
            request.appendFrom(data, data.dataPosition(), data.dataAvail());
            request.setDataPosition(0);
            if (code == 24) {
                // Written as a reply exception, which reaches the caller as an
                // IllegalStateException.
                reply.writeException(new IllegalStateException("refused"));
            } else {
                reply.writeNoException();
            }
            return true;
        }
    };
    final MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

    @Test
    public void writesEachCallInTheServiceLayoutAndRethrowsItsFailure() throws Exception {
        ObjectWrapper<String> wrapper = (ObjectWrapper<String>) ObjectWrapper.wrap("config");
        proxy.t3("com.example", null, wrapper, null);
        // t3 uses code 33 and writes an int 5, the package name, a null binder, then the wrapper's
        // binder.
        assertEquals(33, code);
        assertEquals(5, request.readInt());
        assertEquals("com.example", request.readString());
        assertNull(request.readStrongBinder());
        assertEquals(wrapper.asBinder(), request.readStrongBinder());

        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        proxy.H4(bundle, "first", "second");
        assertEquals(9, code);
        assertEquals("first", request.readString());
        assertEquals("second", request.readString());
        // The 1 marks a present Bundle, whose data follows in the parcel.
        assertEquals(1, request.readInt());
        assertEquals("value", Bundle.CREATOR.createFromParcel(request).getString("key"));

        proxy.initialize(null, null, 7L);
        assertEquals(1, code);
        assertNull(request.readStrongBinder());
        // A 0 marks the absent second argument, and the long 7 follows.
        assertEquals(0, request.readInt());
        assertEquals(7L, request.readLong());

        proxy.d1("com.example", "event", true, null);
        assertEquals(5, code);
        request.readString();
        request.readString();
        // The boolean true is written as int 1 after the two strings.
        assertEquals(1, request.readInt());

        // Code 24 makes the service answer with an exception, and the proxy rethrows it with the
        // message "refused".
        assertEquals("refused", assertThrows(IllegalStateException.class, () -> proxy.L3("id", 1L)).getMessage());
        assertEquals(24, code);
    }
}
