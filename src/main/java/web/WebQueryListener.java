package web;

import java.util.Map;

/**
 * Supplies the query parameters the app adds to every map data request URL. A null map adds none.
 */
public interface WebQueryListener {

    Map<String, String> createQueryParams();
}
