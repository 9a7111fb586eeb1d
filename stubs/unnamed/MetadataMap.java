// Stand-in for the ads SDK's internal base of signal maps (not served): a map of numbered values
// written as JSON; parse gives null for input it cannot read.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public abstract class MetadataMap {

    public static HashMap<Integer, Long> parse(String input) {
        try {
            return new Gson().fromJson(input, new TypeToken<HashMap<Integer, Long>>() {}.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public abstract HashMap toMap();
}
