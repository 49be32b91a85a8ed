/*
 * Wraps an iterator and yields only the elements the filter accepts. hasNext looks ahead by
 * calling next and stores the accepted element with the prefetched flag set, so the following next
 * returns that stored element before pulling more from the wrapped iterator.
 */
package util.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.Filter;

public class FilterIterator<T> implements Iterator<T> {

  private Filter<T> filter = null;

  private Iterator<T> iterAux = null;

  private T lastCheckedItem = null;

  private boolean prefetched = false;

  public FilterIterator(Iterator<T> iterator, Filter<T> filter) {
    this.iterAux = iterator;
    this.filter = filter;
  }

  public boolean hasNext() {
    if (this.prefetched) {
      return true;
    }

    if (this.iterAux.hasNext()) {
      try {
        // The skipping loop in next throws NoSuchElementException when the wrapped iterator runs
        // out before any accepted element, which here means nothing remains.
        this.lastCheckedItem = this.next();
        this.prefetched = true;
        return true;
      } catch (NoSuchElementException e) {
        return false;
      }
    }

    return false;
  }

  public T next() {
    if (this.prefetched) {
      T temp = this.lastCheckedItem;
      // Clearing the stored element lets a later call pull fresh from the wrapped iterator.
      this.lastCheckedItem = null;
      this.prefetched = false;
      return temp;
    }

    T temp;

    do {
      temp = this.iterAux.next();
    } while (!this.filter.accept(temp));

    return temp;
  }

  public void remove() {

  }

}
