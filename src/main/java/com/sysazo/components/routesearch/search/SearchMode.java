package com.sysazo.components.routesearch.search;

/**
 * Which searchers a hybrid search uses: both (online first, offline when the online search fails), or only one.
 */
public enum SearchMode {
    DEFAULT,
    ONLINE_ONLY,
    OFFLINE_ONLY
}
