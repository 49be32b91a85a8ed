/*
 * Builds the ORDER BY part of a query from the properties held by OrderByClause and hands out
 * OraclePagerQuery objects for paging. OrderByClause.prepareQuery cuts any existing ORDER BY tail
 * off the query, appends the stored properties to that tail, and joins the result back on. Mode
 * codes become " ASC " or " DESC " through translateMode when properties are added.
 */
package util.sql;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * This class defines a custom order by clause that extends OrderByClause.
 */
public class OracleOrderByClause extends OrderByClause {

  static final long serialVersionUID = -875342316124299464L;

  protected final String ASC_SQL = " ASC ";

  protected final String DESC_SQL = " DESC ";

  private final String ORDERBY_CLAUSE = "order by";

  public OracleOrderByClause(int maxProps) {
    super();
    // The size is only an initial capacity and does not limit how many properties can be added.
    props = new ArrayList<NameModeValue>(maxProps);

  }

  public PagerQuery getPagerQuery() {
    // Uses the page count and rows per page set on this clause.
    return new OraclePagerQuery(getNumPages(), getRowsPerPage());

  }

  public PagerQuery getPagerQuery(int numPages, int rowsPerPage) {
    return new OraclePagerQuery(numPages, rowsPerPage);
  }

  protected String getQueryOrderByClause(String query) {

    // determinar a localizacao da clausua order by e ... extrair os campos

    if (hasOrderByClause(query)) {
      // The match ignores case but the returned text keeps the query's casing. For example,
      // "select a from t ORDER BY a" gives "ORDER BY a".
      return query
          .substring(query.toLowerCase().indexOf(ORDERBY_CLAUSE.toLowerCase()));
    }
    return "";
  }

  protected boolean hasOrderByClause(String query) {
    return query.toLowerCase().indexOf(ORDERBY_CLAUSE.toLowerCase()) != -1;
  }

  public String processOrderByClause() {
    return processOrderByClause("");
  }

  public String processOrderByClause(String orderBy) {

    // The buffer starts from the query's own clause, so the stored properties come after its
    // columns.
    StringBuffer buf = new StringBuffer(orderBy);

    if (orderBy.equals("") && !hasProperties()) {
      return "";
    }

    // With no existing clause a new "order by" is opened. Otherwise a comma joins the stored
    // properties to the existing columns: "ORDER BY a" plus x descending gives "ORDER BY a, x
    // DESC  ".
    if (orderBy.equals("")) {
      buf.append(" " + ORDERBY_CLAUSE + " ");
    } else if (hasProperties()) {
      buf.append(", ");
    }

    String separator = "";
    ListIterator<NameModeValue> lIter = props.listIterator();
    while (lIter.hasNext()) {
      NameModeValue nameMode = lIter.next();

      // Null entries are padding left by indexed insertion in addProperty and are skipped.
      if (nameMode != null) {
        buf.append(separator + nameMode.getAttr() + " " + nameMode.getMode());

        if (separator.equals("")) {
          separator = ",";
        }

      }

    }

    return buf.toString() + " ";

  }

  protected String stripOrderByClause(String query) {

    if (hasOrderByClause(query)) {
      // Keeps the text before the match so prepareQuery can append the rebuilt clause.
      return query.substring(0, query.toLowerCase().indexOf(
          ORDERBY_CLAUSE.toLowerCase()));
    } else {
      return query;
    }

  }

  protected String translateMode(String modeCod) {
    if (modeCod.equals(DESCEND)) {
      return DESC_SQL;
    }

    else if (modeCod.equals(ASCEND)) {
      return ASC_SQL;
    }
    return "";
  }

}
