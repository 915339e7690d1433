/*
 * Appends the calling thread's name to the given builder, which changes that builder, then returns
 * the builder's full text.
 */
package com.android.alog;

public final class ThreadNames {
    public static String appendThreadName(StringBuilder builder) {
        builder.append(Thread.currentThread().getName());
        return builder.toString();
    }
}
