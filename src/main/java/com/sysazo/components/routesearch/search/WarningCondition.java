/*
 * Wraps a threshold, with equality and hashing taken from that value alone.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import text.StringConcat;

import java.io.Serializable;

public final class WarningCondition implements Serializable, Cloneable {
    public final Integer threshold;

    /**
     * The threshold must not be null, because equals and hashCode call methods on it and would
     * throw NullPointerException.
     */
    public WarningCondition(Integer threshold) {
        this.threshold = threshold;
    }

    @Override
    public Object clone() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WarningCondition) && this.threshold.equals(((WarningCondition) obj).threshold);
    }

    @Override
    public final int hashCode() {
        return this.threshold.hashCode() + 16337;
    }

    @Override
    public final String toString() {
        // Appends the default Object text and then key=value pairs, for example
        // {caution=null,warning=5}, where caution is always the text null.
        return StringConcat.concat(super.toString(), "{", TextUtils.join(",", new ParamEntry[]{new ParamEntry((Object) null, "caution"), new ParamEntry(this.threshold, "warning")}), "}");
    }
}
