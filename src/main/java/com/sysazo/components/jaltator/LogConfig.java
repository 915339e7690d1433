// The GPS-log library's log configuration, written from its callers (the library's source is not in the tree).
// Only the members the app calls.
package com.sysazo.components.jaltator;

public final class LogConfig {

    private LogConfig() {
    }

    /** Whether the app logs in the foreground or the background. */
    public enum LogMode {
        FOREGROUND,
        BACKGROUND
    }

    /** A filter over the logged positions. */
    public static class LogFilter {
    }

    /** The filter a request gets: the given one (none when it is null). */
    public static LogFilter createFilter(LogFilter filter, boolean fromRequest, boolean background) {
        return filter;
    }
}
