/*
 * Map that stores a list of values per key in a LinkedHashMap, while the ordinary Map methods see
 * only the last value of each list. put and get work on that last slot, putValue appends, and
 * getList returns the whole list, so one key can hold many values. size, keySet and containsKey
 * count keys, not values. Entries from entrySet read and write through get and put, so changes
 * made through an entry land in the same backing map.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiValueMap<K, V> implements MultiMap<K, V>, Serializable {
    /**
     * Keyed in first-insertion order; each list holds that key's values oldest first, with the
     * newest at the end.
     */
    public final Map<K, List<V>> map = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public final List<V> getOrCreateList(Object key, boolean createIfAbsent) {

        List<V> existing = this.map.get(key);
        if (existing == null && createIfAbsent) {
            existing = new ArrayList<>();
            this.map.put((K) key, existing);
        }

        return existing;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Searches every list, not just last values, so a value already overwritten in get's view
        // can still be found if putValue kept it.
        Collection<List<V>> lists = this.map.values();
        boolean listContains = false;
        Iterator<List<V>> iterator = lists.iterator();

        while(iterator.hasNext()) {
            List<V> list = iterator.next();
            if (list.contains(value)) {
                listContains = true;
                break;
            }
        }

        return listContains;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Builds a new HashSet on each call, so adding to or removing from the returned set does
        // not change the map.
        Set<Map.Entry<K, V>> set = new HashSet<>();

        for (K key : this.keySet()) {
            set.add(new Entry(key));
        }

        return set;
    }

    @Override
    public final V get(Object key) {
        List<V> list = this.getOrCreateList(key, false);
        V result;
        if (list == null) {
            result = null;
        } else {
            // The newest value is returned; e.g. after putValue(k, a) and putValue(k, b), get(k)
            // returns b.
            result = list.get(list.size() - 1);
            return result;
        }

        return result;
    }

    @Override
    public final V put(K key, V value) {
        List<V> existing = this.getOrCreateList(key, true);

        V replaced;
        // Only the last slot is replaced, so earlier values survive; e.g. list [a, b] with put(k,
        // c) becomes [a, c] and returns b, while a new key gets [c] and returns null.
        if (existing.isEmpty()) {
            existing.add(value);
            replaced = null;
        } else {
            replaced = existing.set(existing.size() - 1, value);
        }

        return replaced;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> incoming) {
        // A MultiMap source hands over whole lists, each replacing any list this map held for the
        // key; a plain map goes through put, which overwrites only the last value per key.
        if (incoming instanceof MultiMap) {
            MultiMap<? extends K, ? extends V> multiSource = (MultiMap<? extends K, ? extends V>)incoming;
            Iterator<? extends K> keys = multiSource.keySet().iterator();

            while (keys.hasNext()) {
                K key = keys.next();
                // The copy keeps later changes to the source's list from showing up here.
                List<V> copy = new ArrayList<>(multiSource.getList(key));
                this.map.put(key, copy);
            }
        } else {
            Map<? extends K, ? extends V> regularMap = incoming;
            Iterator<? extends K> keys = regularMap.keySet().iterator();

            while (keys.hasNext()) {
                K key = keys.next();
                this.put(key, regularMap.get(key));
            }
        }

    }

    @Override
    public V remove(Object key) {
        List<V> removed = this.map.remove(key);
        V removedValue;
        // A key that was never present yields null.
        if (removed == null) {
            removedValue = null;
        } else {
            // The whole list is removed; the value returned is its last one, the one get shows.
            removedValue = removed.get(removed.size() - 1);
        }

        return removedValue;
    }

    @Override
    public final Collection<V> values() {
        // Flattens every list in key order, so a key holding three values adds three elements and
        // the result can be larger than size().
        Collection<V> result = new ArrayList<>(this.map.size());
        Iterator<List<V>> iterator = this.map.values().iterator();

        while(iterator.hasNext()) {
            List<V> list = iterator.next();
            result.addAll(list);
        }

        return result;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final List<V> getList(Object key) {
        return this.map.get(key);
    }

    @Override
    public final void putValue(K key, V value) {
        // Appends instead of replacing; for a key already present size() stays the same while
        // getList grows by one.
        this.getOrCreateList(key, true).add(value);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Set<K> keySet() {
        return this.map.keySet();
    }

    @Override
    public final int size() {
        // Counts keys, not stored values.
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    public final class Entry implements Map.Entry<K, V> {
        public final K key;

        public Entry(K key) {
            this.key = key;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            // Looks the value up on each call, so a later put on the map shows through this entry.
            return MultiValueMap.this.get(this.key);
        }

        @Override
        public final V setValue(V value) {
            // Overwrites the key's last value in the map and returns the one it replaced.
            return MultiValueMap.this.put(this.key, value);
        }
    }
}
