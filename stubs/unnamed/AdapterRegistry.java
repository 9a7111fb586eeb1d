// Stand-in for the Google Mobile Ads SDK's internal registry of mediation adapters (not served):
// the entries by adapter name.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdapterRegistry {
    public final Map<String, AdapterEntry> entries = new ConcurrentHashMap<>();

    public AdapterEntry find(String name) {
        return name == null ? null : entries.get(name);
    }
}
