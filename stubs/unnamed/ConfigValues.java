// Stand-in for the Google Mobile Ads SDK's internal flag store (not served): the value set for a
// flag, else the flag's default.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigValues {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(AdFlag flag) {
        Object value = values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }

    public void set(AdFlag flag, Object value) {
        values.put(flag.key, value);
    }
}
