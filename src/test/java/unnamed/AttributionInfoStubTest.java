/*
 * Checks a binder-backed attribution-info object. Requests carrying the interface token are
 * answered according to their transaction code, and asInterface returns the local object, a proxy
 * or null depending on what it is given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributionInfoStubTest {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.IAttributionInfo";

    /**
     * Every request here carries only the interface token, with no arguments after it.
     */
    static Parcel call() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /**
     * Sends one request and rewinds the reply to its start before reading. readException throws if
     * the object wrote an exception header, so callers go on to read only the payload.
     */
    static Parcel reply(AttributionInfoImpl info, int code) throws Exception {
        Parcel reply = Parcel.obtain();
        assertTrue(info.transact(code, call(), reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void answersTextAndEntriesAndWrapsForeignBinders() throws Exception {
        AttributionInfoImpl info = new AttributionInfoImpl("Ad by", new ArrayList<>(List.of("one", "two")));
        assertEquals("Ad by", reply(info, 2).readString());
        assertEquals(List.of("one", "two"), reply(info, 3).readArrayList(null));
        // Code 4 is not handled, so transact returns false and writes no reply.
        assertFalse(info.transact(4, call(), Parcel.obtain(), 0));

        // A local object comes back as itself, a foreign Binder is wrapped in a proxy that keeps
        // that Binder, and null stays null.
        assertSame(info, AttributionInfoStub.asInterface(info));
        Binder remote = new Binder();
        assertSame(remote, AttributionInfoStub.asInterface(remote).asBinder());
        assertTrue(AttributionInfoStub.asInterface(remote) instanceof AttributionInfoProxy);
        assertNull(AttributionInfoStub.asInterface(null));
    }
}
