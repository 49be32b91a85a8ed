package util;

/**
 * Decides whether two objects match; the library's caller hands it in.
 */
public interface ObjectCompare<V1, V2> {

  boolean compare(V1 obj1, V2 obj2);

}
