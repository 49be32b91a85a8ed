package util.sql;

/**
 * Wraps a query so that only one page of its rows comes back.
 */
public interface PagerQuery {

  String processQuery(String query);

}
