// Stand-in for an ads SDK binder interface (not served): only passed over binder calls.
package unnamed;

import android.os.IInterface;

public interface NativeAdImage extends IInterface {
}
