// Stand-in for the Google Mobile Ads SDK's internal registry of named services (not served): a
// service is available once it has been registered.
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    private final Set<String> registered = ConcurrentHashMap.newKeySet();

    public boolean isAvailable(Context context, String primaryName, String secondaryName) {
        return registered.contains(primaryName + "/" + secondaryName);
    }

    public void register(Context context, String primaryName, String secondaryName) {
        registered.add(primaryName + "/" + secondaryName);
    }
}
