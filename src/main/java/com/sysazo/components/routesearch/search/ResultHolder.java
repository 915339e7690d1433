/*
 * Mutable generic holder pairing a value with string parameters and a timestamp, starting as null,
 * null and 0.
 */
package com.sysazo.components.routesearch.search;

import java.util.Map;

public final class ResultHolder<T> {
    public T value = null;
    public Map<String, String> params = null;
    public long timestamp = 0;
}
