/*
 * Checks that FilterIterator yields only the elements its Filter accepts, in source order, and has
 * no next element once the source is used up or nothing passes.
 */
package util.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import util.Filter;

public class FilterIteratorTest {

  private static final Filter<Integer> EVEN = new Filter<Integer>() {
    public boolean accept(Integer objToCheck) {
      return objToCheck.intValue() % 2 == 0;
    }
  };

  @Test
  public void yieldsOnlyAcceptedElementsInOrder() {
    FilterIterator<Integer> iter = new FilterIterator<Integer>(Arrays.asList(
        1, 2, 3, 4, 5, 6, 7).iterator(), EVEN);
    List<Integer> seen = new ArrayList<Integer>();
    while (iter.hasNext()) {
      seen.add(iter.next());
    }
    // Of 1 through 7, only 2, 4 and 6 are even.
    assertEquals(Arrays.asList(2, 4, 6), seen);
    // The iterator stays empty after the last accepted element.
    assertFalse(iter.hasNext());
  }

  @Test
  public void hasNoNextWhenNothingIsAccepted() {
    assertFalse(new FilterIterator<Integer>(Arrays.asList(1, 3, 5).iterator(),
        EVEN).hasNext());
  }

}
