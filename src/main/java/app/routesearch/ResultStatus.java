package app.routesearch;

/**
 * How a route search request ended. NONE until a route or an error arrives; COMPLETED when a route
 * came back; UNCHANGED_ROUTE and INVALID_ROUTE_CHECK are the outcomes of a route check that found
 * nothing to change; the rest are failures.
 */
public enum ResultStatus {
    NONE,
    COMPLETED,
    SEARCH_ERROR,
    TIMEOUT,
    CONNECTION_ERROR,
    CANCEL,
    TERMINATE,
    UNCHANGED_ROUTE,
    INVALID_ROUTE_CHECK;

    /**
     * The number that stands for this status in the failure handed on to listeners: 1009 plus its
     * place in the list above (1011 a search error, 1012 a timeout, 1013 no connection).
     */
    public final int getErrorCode() {
        return 1009 + ordinal();
    }
}
