// Stand-in for the Play services helper that reads a wrapped object from a binder reply (inlined in
// the served library, so not callable there): the reply's binder as an IObjectWrapper, then the
// reply is recycled.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class WrappedObjectReader {
    public static IObjectWrapper read(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
