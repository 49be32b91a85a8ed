package util.sql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;

/**
 * This class defines the properties and the methods to process order by clause
 * for database queries
 */
public abstract class OrderByClause {

  static final long serialVersionUID = -9373411620714L;

  /** Controls wheter or not a pagination clause should be applied to the query */
  protected boolean addPager = true;

  /** Defines the code for ascend order */
  protected String ASCEND = "ASC";

  /** Defines the code for descend order */
  protected String DESCEND = "DESC";

  /**
   * Stays null until a subclass creates it; hasProperties() checks for that.
   */
  protected ArrayList<NameModeValue> props = null;

  private int numPages = 0;

  private int rowsPerPage = 0;

  /**
   * Adds an order by clause's property.
   * 
   * @param propName
   *          name of the databse table column to order by;
   * @param mode
   *          the order criteria, use the DESCEND code for descending order or
   *          the ASCEND code for ascending order
   */
  public synchronized void addProperty(String propName, String mode) {
    addProperty(propName, mode, -1);
  }

  public synchronized void addProperty(String propName, String mode, int index) {

    // Null or unrecognised modes are ignored without error; the stored mode is the translated SQL
    // form.
    if (mode != null && (mode.equals(DESCEND) || mode.equals(ASCEND))) {
      NameModeValue nameMode = new NameModeValue(translateMode(mode),
          propName);
      // index is 1-based and the list is padded with nulls first, e.g. an empty list with index 3
      // becomes [null, null, X, null, null].
      if (index >= 1) {
        for (int i = props.size() - 1; i < index; i++) {
          props.add(null);
        }
        props.add(index - 1, nameMode);
      } else {
        props.add(nameMode);
      }
    }

  }

  public void addProperty(String propName, String mode, String index) {
    try {
      // An unparsable or null index appends at the end.
      addProperty(propName, mode, Integer.parseInt(index));
    } catch (NumberFormatException nfe) {
      addProperty(propName, mode);
    }
  }

  public void disablePager() {
    addPager = false;
  }

  public int getNumPages() {
    return this.numPages;
  }

  public void setNumPages(int i) {
    this.numPages = i;
  }

  public void setNumPages(String i) {
    try {
      setNumPages(Integer.parseInt(i));
    } catch (NumberFormatException nfe) {
      // An unparsable page count falls back to 1.
      setNumPages(1);
    }
  }

  public abstract PagerQuery getPagerQuery();

  public abstract PagerQuery getPagerQuery(int numPages, int rowsPerPage);

  protected abstract String getQueryOrderByClause(String query);

  public int getRowsPerPage() {
    return this.rowsPerPage;
  }

  public void setRowsPerPage(int i) {
    this.rowsPerPage = i;
  }

  public void setRowsPerPage(String i) {
    try {
      setRowsPerPage(Integer.parseInt(i));
    } catch (NumberFormatException nfe) {
      // Same fallback of 1 for rows per page.
      setRowsPerPage(1);
    }
  }

  protected abstract boolean hasOrderByClause(String query);

  public boolean hasProperties() {
    // Null padding left by indexed insertion is not a property.
    return this.props != null
        && this.props.size() > Collections.frequency(this.props, null);
  }

  public String prepareQuery(String query) {

    String orderByRes;
    // Columns already in the query come first, then the added properties; the pager wraps the
    // query only after the clause is rebuilt.
    if (hasOrderByClause(query)) {
      String queryOrderBy = getQueryOrderByClause(query);

      orderByRes = processOrderByClause(queryOrderBy);
    } else {
      orderByRes = processOrderByClause();
    }

    String queryRes = stripOrderByClause(query) + orderByRes;

    if (addPager) {
      PagerQuery pagerQ = getPagerQuery();
      queryRes = pagerQ.processQuery(queryRes);
    }

    return queryRes;
  }

  public abstract String processOrderByClause();

  public abstract String processOrderByClause(String orderBy);

  public synchronized void removeProperty(String propName) {
    if (propName != null) {
      boolean found = false;
      ListIterator<NameModeValue> lIter = props.listIterator();
      // Only the first entry with that column name is removed; null padding is skipped.
      while (lIter.hasNext() && !found) {
        NameModeValue nmValue = lIter.next();
        if (nmValue != null && nmValue.getAttr().equals(propName)) {
          lIter.remove();
          found = true;
        }
      }
    }
  }

  protected abstract String stripOrderByClause(String query);

  protected abstract String translateMode(String modeCod);

  /**
   * This class holds the attribute and the mode of an order by property
   */
  class NameModeValue {

    private String attr = null;

    private String mode = null;

    public NameModeValue(String mode, String attr) {
      setAttr(attr);
      setMode(mode);
    }

    public String getAttr() {
      return attr;
    }

    public void setAttr(String _attr) {
      this.attr = _attr;
    }

    public String getMode() {
      return mode;
    }

    public void setMode(String string) {
      mode = string;
    }

  }

}
