package com.sysazo.components.routesearch.search;

import java.util.AbstractMap;

/**
 * The key is the second argument; a null value is stored as the text "null".
 */
public final class ParamEntry extends AbstractMap.SimpleEntry<String, String> {
    public ParamEntry(Object value, String key) {
        super(key, value == null ? "null" : value.toString());
    }
}
