// Stand-in for the multimap interface that MultiValueMap implements (not served): a Map whose keys
// hold a list of values.
package unnamed;

import java.util.List;
import java.util.Map;

public interface MultiMap<K, V> extends Map<K, V> {
    List<V> getList(Object key);

    void putValue(K key, V value);
}
