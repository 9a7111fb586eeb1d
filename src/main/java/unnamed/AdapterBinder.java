package unnamed;

import android.os.IInterface;

/**
 * Binder interface exposing a descriptor and a wrapped object that can be attached.
 */
public interface AdapterBinder extends IInterface {
    String getDescriptor();

    WrappedObject getWrapper();

    boolean attach(WrappedObject wrapper);
}
