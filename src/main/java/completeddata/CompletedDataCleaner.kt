package completeddata

import android.content.Context
import app.util8.getPrefBoolean
import offlinedata.OfflineDataFiles
import java.io.File

/**
 * Made when a download completes: when the user asked to clear the completed data (the
 * "clear_completed_data" flag), the completed directory is wiped and made again empty. The caller
 * resets the flag afterwards.
 */
class CompletedDataCleaner(context: Context) {
    init {
        if (context.getPrefBoolean("pref_offline_data", "clear_completed_data", false)) {
            val completedDir = File(OfflineDataFiles.getCompletedDir(context))
            OfflineDataFiles.deleteRecursively(completedDir)
            if (!completedDir.exists()) {
                completedDir.mkdirs()
            }
        }
    }
}
