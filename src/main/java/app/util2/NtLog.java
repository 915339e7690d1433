/*
 * Static logger that sends messages to logcat and, if configured, appends them to a text file,
 * with levels 1 to 5 meaning verbose, debug, info, warning and error. Every public method ends in
 * writeLog, which drops anything below minLevel and then checks each output bit in logTargets.
 * When debugEnabled is set, tags gain the caller's file and line through callerLocation, and
 * exceptions also print their stack frames. Otherwise only the plain message or the exception
 * summary is written. With the constants as set, only warnings and errors reach logcat, and the
 * file branch is skipped.
 */
package app.util2;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class NtLog {

    public static final boolean debugEnabled = false;
    public static final String logFilePath = null;
    // Bit 1: logcat, bit 2: log file
    public static final int logTargets = 1;
    /**
     * Levels below this return 0 with no output, so at 4, logDebug (2) and logInfo (3) print
     * nothing even when debugging is on.
     */
    public static final int minLevel = 4;
    public static final SimpleDateFormat dateFormat = null;


    // Appends the caller's file name and line number to the tag
    public static String callerLocation(String tag) {

        // Index 0 is this method and index 1 is the NtLog method that called it, so index 2 is the
        // application code that logged. This holds only when the call comes directly from a public
        // NtLog method. For tag "Net" the result could be "Net(Main.java,Line:42)".
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];

        return tag + "(" + stackTraceElement.getFileName() + ",Line:" + stackTraceElement.getLineNumber() + ")";
    }

    public static void logDebug(String tag, String msg) {

        if (!debugEnabled)
            return;

        writeLog(2, callerLocation(tag), msg);
    }

    public static void logError(String msg) {

        if (!debugEnabled) {

            // Without debugging the tag stays the fixed "i0", and no stack walk is done.
            writeLog(5, "i0", msg);
            return;
        }

        writeLog(5, callerLocation("i0"), msg);
    }

    public static void logException(String tag, Exception e) {

        if (!debugEnabled) {

            formatException(tag, e, 5);
            return;
        }

        formatException(callerLocation(tag), e, 5);

        // A marker line comes first, then one error line per stack element, so a deep trace
        // produces many separate logcat entries.
        writeLog(5, tag, "  NTLog::stackTrace >");

        for (StackTraceElement stackTraceElement : e.getStackTrace()) {

            writeLog(5, tag, stackTraceElement.toString());
        }
    }

    public static void logInfo(String tag, String msg) {

        if (!debugEnabled)
            return;

        writeLog(3, callerLocation(tag), msg);
    }

    public static int writeLog(int level, String tag, String msg) {


        int result = 0;
        // Filtered levels return here before any work, and report 0 as if nothing was written.
        if (level < minLevel) {
            return 0;
        }

        // Bit 1 of logTargets selects logcat. The tag gets the "NTLog:" prefix, and result takes
        // the value returned by the matching Log call. Levels outside 1 to 5 log nothing and
        // return 0.
        if (1 == (logTargets & 1)) {

            String logTag = "NTLog:" + tag;
            if (level != 1) {
                if (level != 2) {
                    if (level != 3) {
                        if (level != 4) {

                            if (level == 5) {
                                result = Log.e(logTag, msg);
                            }
                        } else {
                            result = Log.w(logTag, msg);
                        }
                    } else {
                        result = Log.i(logTag, msg);
                    }
                } else {
                    result = Log.d(logTag, msg);
                }
            } else {
                result = Log.v(logTag, msg);
            }
        }

        // Bit 2 selects the file, and only when a path is set. dateFormat is then needed as well,
        // because it formats every line.
        if (2 == (logTargets & 2) && logFilePath != null) {

            String levelMark;
            String fileTag = "NTLog:" + tag;

            if (level != 1) {

                if (level != 2) {

                    if (level != 3) {

                        if (level != 4) {

                            // This uses the same mapping as logcat (1 V, 2 D, 3 I, 4 W, 5 E), and
                            // any other level gets an empty mark.
                            levelMark = level == 5 ? "E" : "";

                        } else {
                            levelMark = "W";
                        }
                    } else {
                        levelMark = "I";
                    }
                } else {
                    levelMark = "D";
                }
            } else {
                levelMark = "V";
            }

            // Each line holds the timestamp, the mark, the PID left-aligned in 8 columns, the tag
            // left-aligned in 25 columns, then the message and CRLF. For example, PID 1234 becomes
            // "1234    ".
            StringBuilder sb = new StringBuilder();
            sb.append(dateFormat.format(new Date(System.currentTimeMillis())));
            sb.append("  ");
            sb.append(levelMark);
            sb.append("  ");
            sb.append(String.format("%-8d", Integer.valueOf(android.os.Process.myPid())));
            sb.append("    ");
            sb.append(String.format("%-25s", fileTag));
            sb.append("    ");
            sb.append(msg);
            sb.append("\r\n");

            String line = sb.toString();

            if (line != null) {
                // Locking on the class stops concurrent callers from interleaving lines. The file
                // is opened in append mode and closed for every line, and an IOException drops
                // that line.
                synchronized (NtLog.class) {
                    try {

                        File logFile = new File(logFilePath);
                        Writer fileWriter = new FileWriter(logFile, true);

                        fileWriter.write(line);
                        fileWriter.close();

                    } catch (IOException e) {
                    }
                }
            }
        }

        return result;
    }

    public static int formatException(String tag, Exception e, int level) {

        String text = e.getClass().getSimpleName() + " : " + e.getMessage() + "(" + new Throwable().getStackTrace()[2].getLineNumber() + ")";

        return writeLog(level, tag, text);
    }

    public static void logWarningException(String tag, Exception e) {

        if (!debugEnabled) {

            formatException(tag, e, 4);
            return;
        }

        formatException(callerLocation(tag), e, 4);

        writeLog(4, tag, "  NTLog::stackTrace >");

        for (StackTraceElement stackTraceElement : e.getStackTrace()) {

            writeLog(4, tag, stackTraceElement.toString());
        }
    }

    public static void logWarning(String tag, String msg) {

        if (!debugEnabled) {


            writeLog(4, tag, msg);
            return;
        }

        writeLog(4, callerLocation(tag), msg);
    }
}
