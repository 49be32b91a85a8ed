package util;

/**
 * Decides whether an object is accepted; the library's caller hands it in.
 */
public interface Filter<T> {

  boolean accept(T objToCheck);

}
