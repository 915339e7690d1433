/*
 * Hands each batch of log entries to the primary controller and, when a log store is set, appends
 * them as UTF-8 lines to the newest SelroRix file. It starts a new file once the newest passes
 * 512000 bytes and deletes the oldest file when files pile up. LogFileManager supplies the file
 * names and new files. The constructor leaves storage null, so file output stays off until it is
 * assigned.
 */
package app.valrorio;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import app.positioning.log.LogData;
import app.selrorix.SelroRixController;
import util.IoUtils;

public final class LogWriter {

    public final SelroRixController primaryStore;
    public final SelroRixController secondaryStore;
    public final LogFileManager logFiles;

    public LogWriter(Context context) {
        this.primaryStore = new SelroRixController(context);
        this.secondaryStore = new SelroRixController(context);

        this.logFiles = new LogFileManager();
        logFiles.storage = null;
    }

    public final boolean hasPendingLogs() {
        // Mirrors the two conditions that writeEntries checks before sending entries anywhere.
        return this.primaryStore.isWriting() || this.primaryStore.hasFileOption() || this.logFiles.storage != null;
    }

    public final void writeEntries(LogData[] entries) {
        final SelroRixController store = this.primaryStore;
        if (store.isWriting() || store.hasFileOption()) {
            store.postLogData(entries);
        }
        final LogFileManager manager = this.logFiles;
        if (manager.storage == null || manager.storage == null) {
            return;
        }
        String latestName = null;
        // Keeps the greatest name by string order, and the padded timestamp makes that the newest
        // file.
        for (String name : manager.listLogFiles()) {
            if (latestName == null || latestName.compareTo(name) < 0) {
                latestName = name;
            }
        }
        File logFile;
        if (TextUtils.isEmpty(latestName)) {
            logFile = manager.createLogFile();
        }
        else {
            logFile = new File(manager.storage.getLogDir(), latestName);
            // Example: a newest file of 600000 bytes exceeds 512000, so a new file is made, while
            // one of exactly 512000 bytes is still appended to.
            if (logFile.length() > 512000) {
                logFile = manager.createLogFile();
            }
        }
        // A null here means createLogFile hit an IOException, and this batch then skips the file.
        if (logFile != null) {
            FileOutputStream fos = null;
            OutputStreamWriter outputStreamWriter = null;
            BufferedWriter bufferedWriter = null;
            try {
                // Append mode keeps the lines already written.
                fos = new FileOutputStream(logFile, true);
                outputStreamWriter = new OutputStreamWriter(fos, "UTF-8");
                bufferedWriter = new BufferedWriter(outputStreamWriter);
                {
                    LogData[] entryArray = entries;
                    int length = entryArray.length;
                    for (int i = 0; i < length; i++) {
                        String line = entryArray[i].toLine();
                        bufferedWriter.write(line);
                        bufferedWriter.newLine();
                    }
                }
                bufferedWriter.flush();
            }
            catch (IOException ignored) {
            } finally {
                IoUtils.close(bufferedWriter);
                IoUtils.close(outputStreamWriter);
                IoUtils.close(fos);
            }
        }
        // ファイル数がサイズ上限に達したら最も古いログファイルを削除する
        if (manager.storage != null && 3145728 <= 512000 * (manager.listLogFiles().length - 1)) {
            // Reached when the listing holds 8 or more names, since 512000 × 7 = 3584000 is the
            // first multiple at or above 3145728. Only the name that sorts first, the oldest, is
            // removed per call.
            String earliestName = null;
            for (String name : manager.listLogFiles()) {
                if (earliestName == null || earliestName.compareTo(name) > 0) {
                    earliestName = name;
                }
            }
            if (earliestName != null) {
                final File logFile2 = new File(manager.storage.getLogDir(), earliestName);
                logFile2.delete();
            }
        }
    }
}
