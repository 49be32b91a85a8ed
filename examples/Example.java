/*
 * Builds an ordered, paged Oracle query and prints it, then copies a stock map through a key
 * filter and prints the copy.
 */
import java.util.Map;
import java.util.TreeMap;

import util.Filter;
import util.collection.MapUtil;
import util.sql.OracleOrderByClause;

/**
 * Prints a paged Oracle query and a map copied through a key filter.
 */
public class Example {

  public static void main(String[] args) {
    OracleOrderByClause orderBy = new OracleOrderByClause(2);
    orderBy.addProperty("name", "ASC");
    orderBy.addProperty("created", "DESC");
    orderBy.setNumPages(2);
    orderBy.setRowsPerPage(10);
    // Page 2 at 10 rows per page keeps rownum at most 20 and rownum_ above 10, by (2 - 1) * 10 and
    // 2 * 10.
    System.out.println(orderBy.prepareQuery("select * from users order by id"));

    Map<String, Integer> stock = new TreeMap<String, Integer>();
    stock.put("apple", 3);
    stock.put("avocado", 0);
    stock.put("banana", 7);
    Filter<String> startsWithA = new Filter<String>() {
      public boolean accept(String objToCheck) {
        return objToCheck.startsWith("a");
      }
    };
    // A null value filter lets every value through, so the printed map is {apple=3, avocado=0}, in
    // key order.
    System.out.println(MapUtil.copyMapFiltered(stock,
        new TreeMap<String, Integer>(), startsWithA, null));
  }

}
