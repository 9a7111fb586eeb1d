/*
 * Binder interface that reports a descriptor, returns a wrapper and attaches another wrapper.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdapterBinder extends IInterface {
    String getDescriptor();

    IObjectWrapper getWrapper();

    boolean attach(IObjectWrapper wrapper);
}
