/*
 * Parses a JSON object whose keys "0" to "4" fill five optional long signals. Absent keys stay
 * null, toMap has five entries here, and bad JSON leaves every signal null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;

public class LongMetadataMapTest {
    @Test
    public void parsesFiveSignalsOrNone() {
        LongMetadataMap map = new LongMetadataMap("{\"0\":10,\"2\":30,\"4\":50}");
        assertEquals(Long.valueOf(10), map.firstSignal);
        assertNull(map.secondSignal);
        assertEquals(Long.valueOf(50), map.fifthSignal);
        // The map is keyed by Integer positions 0 to 4; key 3 is absent from the JSON, so its
        // value is null but it still counts toward the size.
        HashMap result = map.toMap();
        assertEquals(5, result.size());
        assertEquals(30L, result.get(2));
        assertNull(result.get(3));

        LongMetadataMap broken = new LongMetadataMap("{not json");
        assertNull(broken.firstSignal);
        assertNull(broken.fifthSignal);
    }
}
