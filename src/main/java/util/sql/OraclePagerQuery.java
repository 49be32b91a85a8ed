package util.sql;

/**
 * Pages a query with Oracle's ROWNUM: page numPages, counted from 1, of rowsPerPage rows.
 */
public class OraclePagerQuery implements PagerQuery {

  private int numPages;

  private int rowsPerPage;

  public OraclePagerQuery(int numPages, int rowsPerPage) {
    this.numPages = numPages;
    this.rowsPerPage = rowsPerPage;
  }

  public String processQuery(String query) {
    int firstRow = (numPages - 1) * rowsPerPage;
    int lastRow = numPages * rowsPerPage;
    return "select * from ( select row_.*, rownum rownum_ from ( " + query
        + " ) row_ where rownum <= " + lastRow + " ) where rownum_ > "
        + firstRow;
  }

}
