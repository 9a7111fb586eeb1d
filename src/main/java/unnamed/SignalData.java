/*
 * Holds a key with its JSON payload in final fields assigned once at construction.
 */
package unnamed;

import org.json.JSONObject;

public final class SignalData {
    public final String key;
    public final JSONObject payload;

    public SignalData(String key, JSONObject payload) {
        this.key = key;
        this.payload = payload;
    }
}
