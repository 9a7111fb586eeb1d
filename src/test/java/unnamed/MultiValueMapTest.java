/*
 * Checks a map whose keys each hold a list of values. get, put and remove act on the last value in
 * a key's list, while values(), containsValue and toString see every value in every list. The
 * checks run in order, so each assertion depends on the state the earlier steps left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MultiValueMapTest {
    @Test
    public void keysHoldValueListsWhoseLastValueIsTheMapValue() {
        MultiValueMap<String, Integer> map = new MultiValueMap<>();
        // put on a new key starts its list with one value and returns null, since the key had no
        // last value.
        assertNull(map.put("a", 1));
        map.putValue("a", 2);
        map.putValue("b", 3);
        assertEquals(Integer.valueOf(2), map.get("a"));
        // put swaps out only the last value, so [1, 2] becomes [1, 4] and the replaced 2 is
        // returned.
        assertEquals(Integer.valueOf(2), map.put("a", 4));
        assertEquals(List.of(1, 4), map.getList("a"));
        // values() flattens each key's list in key order: 1 and 4 for a, then 3 for b.
        assertEquals(List.of(1, 4, 3), map.values());
        assertEquals(2, map.size());
        assertTrue(map.containsValue(1));
        assertFalse(map.containsValue(2));
        Map.Entry<String, Integer> entry = map.entrySet().stream().filter(e -> e.getKey().equals("b")).findFirst().get();
        // setValue on an entry writes through to the map, so get("b") sees 5.
        entry.setValue(5);
        assertEquals(Integer.valueOf(5), map.get("b"));

        // A multimap source brings each whole list, a plain map one value a key.
        MultiValueMap<String, Integer> copy = new MultiValueMap<>();
        copy.put("a", 9);
        copy.putAll(map);
        copy.putAll(Map.of("c", 7));
        // The own a=9 of copy is replaced by the whole list [1, 4], not appended to; the plain map
        // adds c as a one-value list.
        assertEquals("{a=[1, 4], b=[5], c=[7]}", copy.toString());

        assertEquals(Integer.valueOf(4), map.remove("a"));
        assertNull(map.remove("a"));
        assertNull(map.get("a"));
    }
}
