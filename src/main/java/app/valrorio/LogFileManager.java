/*
 * Creates and lists timestamped log files in the directory given by the ValroRioStore in storage,
 * which must be set before either method runs. LogWriter uses both methods to pick, start and
 * prune files.
 */
package app.valrorio;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import valrorio.ValroRioStore;

public final class LogFileManager {

    /** ログファイル名に日時を付けるためのフォーマット */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);

    public ValroRioStore storage;

    public final File createLogFile() {
        final Calendar calendar = Calendar.getInstance(Locale.JAPAN);
        // The fixed-width digits make string order match time order, and two files made within the
        // same second get the same name.
        final String fileName = "SelroRix_" +
                timestampFormat.format(calendar.getTime());
        final File logFile = new File(this.storage.getLogDir(), fileName);
        try {
            // A false return for a file that already exists is not checked, so that file is
            // returned as is; only an IOException gives null.
            logFile.createNewFile();
        }
        catch (final IOException ignored) {
            return null;
        }
        return logFile;
    }

    public final String[] listLogFiles() {
        return this.storage.getLogDir().list(new LogFileFilter());
    }

    public static final class LogFileFilter implements FilenameFilter {
        @Override
        public final boolean accept(final File file, final String filename) {
            // Only the prefix is checked, so any file starting with SelroRix counts, even
            // without the underscore.
            return filename.startsWith("SelroRix");
        }
    }

    public interface LogTarget {}
}
