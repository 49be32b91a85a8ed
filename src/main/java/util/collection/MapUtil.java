/*
 * Static map helpers. compareMaps checks that two string-keyed maps have the same keys, with
 * values matched by a supplied comparer. copyMapFiltered copies the entries whose key and value
 * pass optional filters into a target map, walking the keys through FilterIterator.
 */
package util.collection;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import util.Filter;
import util.ObjectCompare;

public class MapUtil {

  public static <V1, V2> boolean compareMaps(Map<String, V1> map1,
      Map<String, V2> map2, ObjectCompare<V1, V2> objComparer) {

    if (map1 == map2) {
      return true;
    }

    // Neither of them have values
    if ((map1.isEmpty()) && (map2.isEmpty())) {
      return true;
    }

    Set<String> keys = map1.keySet();
    // Equal sizes plus every key of map1 being present in map2 mean the key sets are equal.
    if (keys.size() != map2.size()) {
      return false;
    }

    boolean found = true;

    String key;

    // The update clause runs after each body step, so found judges the key just read, and the loop
    // stops at the first missing key or unequal value.
    for (Iterator<String> iter = keys.iterator(); iter.hasNext() && found; found = map2
        .containsKey(key)
        && objComparer.compare(map1.get(key), map2.get(key))) {

      key = iter.next();

    }

    return found;

  }

  public static <K, V> Map<K, V> copyMapFiltered(Map<K, V> fromMap,
      Map<K, V> toMap, Filter<K> keyFilter, Filter<V> valueFilter) {

    // A null key filter becomes one accepting every key, while a null value filter is checked for
    // each entry instead.
    if (keyFilter == null) {
      keyFilter = new Filter<K>() {
        public boolean accept(K _objToCheck) {
          return true;
        }
      };
    }
    FilterIterator<K> keyIter = new FilterIterator<K>(fromMap.keySet()
        .iterator(), keyFilter);
    K key;
    V value;

    while (keyIter.hasNext()) {
      key = keyIter.next();
      value = fromMap.get(key);
      if (valueFilter == null || valueFilter.accept(value)) {
        toMap.put(key, value);
      }
    }
    // toMap is filled in place and also returned.
    return toMap;
  }
}
