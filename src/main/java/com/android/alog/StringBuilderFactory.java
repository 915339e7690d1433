/*
 * Returns a builder that is still open for appending, holding prefix, count, mid, unit and suffix
 * in that order.
 */
package com.android.alog;

public final class StringBuilderFactory {
    public static StringBuilder buildMessage(int count, String prefix, String mid, String unit, String suffix) {
        return new StringBuilder(prefix)
                .append(count)
                .append(mid)
                .append(unit)
                .append(suffix);
    }
}
