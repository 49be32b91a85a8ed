/*
 * Checks how OracleOrderByClause renders its columns as an order by clause and how prepareQuery
 * merges that clause into a query and optionally pages it.
 */
package util.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class OracleOrderByClauseTest {

  @Test
  public void buildsTheClauseFromAddedColumns() {
    OracleOrderByClause clause = new OracleOrderByClause(4);
    clause.addProperty("b", "ASC");
    clause.addProperty("a", "DESC", 1);
    clause.addProperty("c", "ASC", "x");
    clause.addProperty("d", "sideways");
    clause.addProperty("e", null);
    // "a" comes first although it was added after "b", because of the extra argument 1. The
    // expected text leaves out "d" and "e", which were added with "sideways" and null.
    assertEquals(" order by a  DESC ,b  ASC ,c  ASC  ",
        clause.processOrderByClause());

    clause.removeProperty("c");
    assertEquals(" order by a  DESC ,b  ASC  ", clause.processOrderByClause());

    clause.removeProperty("a");
    clause.removeProperty("b");
    assertFalse(clause.hasProperties());
    assertEquals("", clause.processOrderByClause());
    // With no columns left, the given clause comes back with a trailing space appended.
    assertEquals("order by x ", clause.processOrderByClause("order by x"));
  }

  @Test
  public void prepareQueryKeepsTheQueryColumnsFirstWithoutPager() {
    OracleOrderByClause clause = new OracleOrderByClause(1);
    clause.addProperty("b", "DESC");
    clause.disablePager();
    // The query's own ORDER BY a stays first, and the added column follows after a comma.
    assertEquals("select * from t ORDER BY a, b  DESC  ",
        clause.prepareQuery("select * from t ORDER BY a"));
  }

  @Test
  public void prepareQueryWrapsTheResultForTheSetPage() {
    OracleOrderByClause clause = new OracleOrderByClause(1);
    clause.addProperty("a", "ASC");
    clause.setNumPages("2");
    clause.setRowsPerPage(10);
    // Page "2" at 10 rows gives rownum <= 20 and rownum_ > 10.
    assertEquals("select * from ( select row_.*, rownum rownum_ from ( "
        + "select * from t order by a  ASC   ) row_ where rownum <= 20 )"
        + " where rownum_ > 10", clause.prepareQuery("select * from t"));

    clause.setNumPages("x");
    // An unreadable page "x" gives page 1's bounds, 10 and 0.
    assertEquals("select * from ( select row_.*, rownum rownum_ from ( "
        + "select * from t order by a  ASC   ) row_ where rownum <= 10 )"
        + " where rownum_ > 0", clause.prepareQuery("select * from t"));
    // Page 3 at 10 rows gives (3 - 1) * 10 = 20 and 3 * 10 = 30.
    assertEquals("select * from ( select row_.*, rownum rownum_ from ( q ) "
        + "row_ where rownum <= 30 ) where rownum_ > 20",
        clause.getPagerQuery(3, 10).processQuery("q"));
  }

}
