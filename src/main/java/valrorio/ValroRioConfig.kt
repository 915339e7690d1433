/*
 * Position-log settings: a pos_log folder under app files, a 60-second interval and a 1 MiB file
 * cap.
 */
package valrorio

import android.content.Context
import com.sysazo.components.common.location.NTDatum

/** Settings for writing position logs. */
class ValroRioConfig(
    context: Context,
    val logServerType: LogSettings,
    val serviceName: String,
    val uuid: String,
) {
    val logDir: String = context.filesDir.toString() + "/pos_log"

    val intervalSeconds: Int = 60

    val maxFileSize: Int = 1024 * 1024 /* 1 MiB */

    /**
     * The only mutable setting; it starts at NTDatum.TOKYO.
     */
    var datum: NTDatum = NTDatum.TOKYO

    companion object
}
