/*
 * Holds a log tag built from this class by ErrorLog.tagOf.
 */
package app.guidepoint;

import logging.ErrorLog;

public final class LogTag {
    public static final String TAG = ErrorLog.tagOf(LogTag.class);
}
