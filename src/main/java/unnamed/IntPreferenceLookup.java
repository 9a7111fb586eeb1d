/*
 * Reads an int preference stored as text, falling back to the given default when the stored text
 * is absent or not a valid integer.
 */
package unnamed;

import androidx.preference.PreferenceDataStore;

import io.nekohasekai.sagernet.database.preference.RoomPreferenceDataStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class IntPreferenceLookup extends Lambda implements Function2 {
    public final PreferenceDataStore store;

    @Override
    public final Object invoke(Object object, Object object2) {
        String key = (String) object;
        int intValue = ((Number) object2).intValue();
        // The default doubles as the string fallback, so with default 5 a missing key reads "5"
        // and parses to 5, while a stored "abc" also ends at 5.
        String d = store.getString(key, String.valueOf(intValue));
        Integer integer;
        // getString may still return null, so null skips parsing and goes to the default.
        if (d != null) {
            integer = StringsKt.toIntOrNull(d);
            if (integer != null) {
                return integer;
            }
        }
        integer = intValue;
        return integer;
    }

    public IntPreferenceLookup(RoomPreferenceDataStore dataStore) {
        super(2);
        store = dataStore;
    }
}
