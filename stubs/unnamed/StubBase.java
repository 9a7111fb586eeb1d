// Stand-in for the Google Mobile Ads SDK's AIDL stub base (not served): a Binder made with an interface
// descriptor.
package unnamed;

import android.os.Binder;

public class StubBase extends Binder {
    public StubBase(String descriptor) {
        super(descriptor);
    }
}
