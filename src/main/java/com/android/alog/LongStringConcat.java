/*
 * Puts the prefix before the long's decimal digits, so prefix "id=" and 42 give "id=42".
 */
package com.android.alog;

public final class LongStringConcat {
    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
