/*
 * Sends parcels through an InterfaceStub whose handler doubles an int for code 1. It checks that
 * user codes need the matching interface token, and that the standard interface query returns the
 * descriptor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterfaceStubTest {
    final InterfaceStub stub = new InterfaceStub("test.IDoubler") {
        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply) {
            if (code != 1) {
                return false;
            }
            reply.writeInt(data.readInt() * 2);
            return true;
        }
    };

    /**
     * Builds a request the way a client would: the token first, then the argument, which the stub
     * reads in that order.
     */
    static Parcel call(String token, int value) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeInt(value);
        return data;
    }

    @Test
    public void checksTheTokenOfUserCodesAndLeavesSystemCodesToBinder() throws RemoteException {
        Parcel reply = Parcel.obtain();
        // 21 doubled: the handler writes 42 to the reply, which is read back after rewinding.
        assertTrue(stub.transact(1, call("test.IDoubler", 21), reply, 0));
        reply.setDataPosition(0);
        assertEquals(42, reply.readInt());
        // A code the handler rejects makes transact return false.
        assertFalse(stub.transact(2, call("test.IDoubler", 21), Parcel.obtain(), 0));
        Parcel refused = Parcel.obtain();
        // With a foreign token the reply carries a SecurityException instead of a result, and
        // readException rethrows it.
        stub.transact(1, call("test.IOther", 21), refused, 0);
        assertThrows(SecurityException.class, refused::readException);

        Parcel descriptor = Parcel.obtain();
        // INTERFACE_TRANSACTION is answered with the descriptor given to the constructor, without
        // reaching the handler.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0));
        descriptor.setDataPosition(0);
        assertEquals("test.IDoubler", descriptor.readString());
    }
}
