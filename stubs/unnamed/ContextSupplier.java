// Stand-in for the ads SDK's internal provider of the application context (not served).
package unnamed;

import android.content.Context;

public interface ContextSupplier {
    Context getContext();
}
