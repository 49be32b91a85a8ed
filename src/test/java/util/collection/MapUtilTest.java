/*
 * Checks MapUtil.compareMaps, which needs equal key sets and a matching value pair for each key,
 * and copyMapFiltered, which copies only the entries that pass both the key filter and the value
 * filter.
 */
package util.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import util.Filter;
import util.ObjectCompare;

public class MapUtilTest {

  /**
   * An Integer matches a String holding its decimal text, so 1 matches "1".
   */
  private static final ObjectCompare<Integer, String> SAME_NUMBER = new ObjectCompare<Integer, String>() {
    public boolean compare(Integer obj1, String obj2) {
      return obj1.toString().equals(obj2);
    }
  };

  private static Map<String, Integer> numbers() {
    Map<String, Integer> map = new HashMap<String, Integer>();
    map.put("a", 1);
    map.put("b", 2);
    map.put("c", 3);
    return map;
  }

  @Test
  public void compareMapsChecksKeysAndEveryPairOfValues() {
    Map<String, String> texts = new HashMap<String, String>();
    texts.put("a", "1");
    texts.put("b", "2");
    texts.put("c", "3");
    assertTrue(MapUtil.compareMaps(numbers(), texts, SAME_NUMBER));

    texts.put("b", "20");
    // One mismatched pair, 2 against "20", is enough to fail.
    assertFalse(MapUtil.compareMaps(numbers(), texts, SAME_NUMBER));

    texts.remove("b");
    // Both maps still hold three keys, but {a, c, d} differs from {a, b, c}, so the key sets
    // themselves are compared.
    texts.put("d", "2");
    assertFalse(MapUtil.compareMaps(numbers(), texts, SAME_NUMBER));
  }

  @Test
  public void copyMapFilteredCopiesEntriesPassingBothFilters() {
    Filter<String> notB = new Filter<String>() {
      public boolean accept(String objToCheck) {
        return !objToCheck.equals("b");
      }
    };
    Filter<Integer> belowThree = new Filter<Integer>() {
      public boolean accept(Integer objToCheck) {
        return objToCheck.intValue() < 3;
      }
    };
    Map<String, Integer> to = new HashMap<String, Integer>();
    // The target map is filled in place and returned.
    assertSame(to, MapUtil.copyMapFiltered(numbers(), to, notB, belowThree));
    Map<String, Integer> expected = new HashMap<String, Integer>();
    expected.put("a", 1);
    // "b" fails the key filter and "c" fails the value filter (3 is not below 3), leaving only
    // "a".
    assertEquals(expected, to);

    // With both filters null, every entry is copied.
    assertEquals(numbers(), MapUtil.copyMapFiltered(numbers(),
        new HashMap<String, Integer>(), null, null));
  }

}
