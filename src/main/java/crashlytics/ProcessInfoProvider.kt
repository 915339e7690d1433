package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import model.CrashlyticsReport
import model.ProcessDetails

/**
 * Handles getting the Application's Process metadata.
 */
object ProcessInfoProvider {

    /**
     * Returns the Process Details for the running processes for this application
     */
    fun getAppProcesses(context: Context): ArrayList<CrashlyticsReport.Session.Application.Execution.RunningProcess> {
        val uid = context.applicationInfo.uid
        val myProcName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or process list gives an empty result, and null entries are
        // dropped.
        return (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull()
            .filter { uid == it.uid }.map {
                ProcessDetails.Builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == myProcName)
                    .build()
            }.toCollection(ArrayList())
    }

    /**
     * Returns the RunningProcess object for the current process
     *
     * Defaults to 0 for importance, and false to isDefaultProcess if no information can be found.
     *
     * @param context  The Application context
     */
    fun getCurrentProcess(context: Context): CrashlyticsReport.Session.Application.Execution.RunningProcess {
        val pid = Process.myPid()
        // If the current pid is not in the list, a fallback is built from local process
        // information instead.
        return getAppProcesses(context).firstOrNull {
            it.pid == pid
        } ?: ProcessDetails.Builder()
            .setProcessName(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                // This is only reached above TIRAMISU. Otherwise a null name from Application
                // becomes "".
                Process.myProcessName()
            } else Application.getProcessName() ?: "")
            .setPid(pid)
            .setImportance(0)
            .setDefaultProcess(false)
            .build()
    }
}
