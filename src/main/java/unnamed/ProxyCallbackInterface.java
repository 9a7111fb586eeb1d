/*
 * Binder interface exposing one call that registers a ResponseCallback together with an
 * IObjectWrapper.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ProxyCallbackInterface extends IInterface {

    void registerCallback(IObjectWrapper received, ResponseCallback callback);

}
