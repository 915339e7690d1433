package com.sysazo.components.routesearch.search;

import java.util.AbstractMap;

/**
 * The key is str; a null value is stored as the text "null".
 */
public final class ParamEntry extends AbstractMap.SimpleEntry<String, String> {
    public ParamEntry(Object obj, String str) {
        super(str, obj == null ? "null" : obj.toString());
    }
}
