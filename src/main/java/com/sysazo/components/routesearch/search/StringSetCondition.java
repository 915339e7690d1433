package com.sysazo.components.routesearch.search;

import java.io.Serializable;
import java.util.HashSet;

public final class StringSetCondition implements Serializable {
    public String[] names;
    public final HashSet<String> values;

    public StringSetCondition() {
        this.values = new HashSet<>();
    }

    /**
     * Copies values into a new set but shares the names array with the source.
     */
    public StringSetCondition(StringSetCondition stringSetCondition) {
        this.values = new HashSet<>();
        this.names = stringSetCondition.names;
        this.values.addAll(stringSetCondition.values);
    }

    /**
     * Empty only when names is null or zero-length and values has no entries.
     */
    public final boolean isEmpty() {
        String[] strArr = this.names;
        return (strArr == null || strArr.length == 0) && this.values.isEmpty();
    }
}
