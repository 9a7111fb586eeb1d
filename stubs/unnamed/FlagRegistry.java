// Stand-in for the ads SDK's flag store (not served; also written FlagStore and ConfigManager): the
// current value of each flag, as set by whoever configures the SDK; a flag never set reads null.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Map<Object, Object> values = new ConcurrentHashMap<>();
}
