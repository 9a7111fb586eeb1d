package unnamed;

import android.os.IInterface;

/**
 * This extends IInterface, so implementations can be handed out over a binder.
 */
public interface ProxyCallbackInterface extends IInterface {

    void registerCallback(ParcelableValue received, ResponseCallback callback);

}
