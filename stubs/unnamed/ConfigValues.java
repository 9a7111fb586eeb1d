// Stand-in for the Google Mobile Ads SDK's store of flag values (not served): the values set by
// flag key; a flag without one reads as its default.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigValues {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(ConfigFlag flag) {
        Object value = values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }

    public void put(ConfigFlag flag, Object value) {
        values.put(flag.key, value);
    }
}
