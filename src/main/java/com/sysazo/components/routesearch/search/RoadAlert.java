/*
 * Serializable holder of width and height warning conditions. Its toString lists both thresholds
 * and a fixed turnAngleThreshold entry as name=value pairs inside braces.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import text.StringConcat;

import java.io.Serializable;
import java.util.AbstractMap;

public final class RoadAlert implements Serializable {

    public WarningCondition widthThreshold;
    public WarningCondition heightThreshold;

    /**
     * Both branches store the argument as given, so passing null clears the threshold.
     */
    public final void setHeightThreshold(WarningCondition warningCondition) {
        if (warningCondition != null) {
            heightThreshold = warningCondition;
        } else {
            heightThreshold = null;
        }
    }

    public final void setWidthThreshold(WarningCondition warningCondition) {
        if (warningCondition != null) {
            widthThreshold = warningCondition;
        } else {
            widthThreshold = null;
        }
    }

    @Override
    public final String toString() {
        // Output is Object's toString followed by
        // {widthThreshold=...,heightThreshold=...,turnAngleThreshold=null}, with a missing
        // condition printed as null.
        return ToStringBuilder.build(
                super.toString(),
                new ThresholdEntry("widthThreshold", widthThreshold),
                new ThresholdEntry("heightThreshold", heightThreshold),
                new ThresholdEntry("null", "turnAngleThreshold")
        );
    }

    public static final class ToStringBuilder {

        public static String build(String className, ToStringField... fields) {
            return StringConcat.concat(
                    className,
                    "{",
                    TextUtils.join(",", fields),
                    "}");
        }

        public static class ToStringField extends AbstractMap.SimpleEntry<String, String> {

            /**
             * Arguments come as value then field name, the reverse of the entry's key-value order.
             * A null value becomes the text null.
             */
            public ToStringField(Object value, String field) {
                super(field, value == null ? "null" : value.toString());
            }
        }
    }
}
