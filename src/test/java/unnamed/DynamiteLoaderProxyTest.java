/*
 * Checks that the loader proxy writes each call's arguments in a fixed order under that call's own
 * transaction code, and reads back a wrapped object. The Binder here reads the request in that
 * order and answers with the module name joined to the code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {
    final List<String> calls = new ArrayList<>();

    // The loader's side: reads the arguments in their order and answers with a wrapped name.
    final Binder loader = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Fails the call unless the request starts with this interface token.
            data.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoaderV2");
            IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            String module = data.readString();
            int version = data.readInt();
            // A null binder written for a missing extra reads back as a null wrapper.
            IObjectWrapper extra = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            calls.add(code + " " + ObjectWrapper.unwrap(context) + " " + module + " " + version + " "
                    + (extra == null ? null : ObjectWrapper.unwrap(extra)));
            // The no-exception header goes before the result, so the reading side sees no error
            // before it reads the binder.
            reply.writeNoException();
            reply.writeStrongBinder(ObjectWrapper.wrap(module + "@" + code).asBinder());
            return true;
        }
    };

    @Test
    public void sendsTheArgumentsUnderEachCallsCodeAndReadsTheWrappedReply() throws RemoteException {
        DynamiteLoaderProxy proxy = new DynamiteLoaderProxy(loader);
        IObjectWrapper context = ObjectWrapper.wrap("ctx");
        assertEquals("mod@2", ObjectWrapper.unwrap(proxy.loadModule(context, "mod", 5, ObjectWrapper.wrap("extra"))));
        // newModuleContext uses code 3 and sends its null extra as a null binder, which is
        // recorded as null.
        assertEquals("mod@3", ObjectWrapper.unwrap(proxy.newModuleContext(context, "mod", 6, null)));
        assertEquals(Arrays.asList("2 ctx mod 5 extra", "3 ctx mod 6 null"), calls);
    }
}
