package offlinedata

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.sysazo.offlinedata2.DownloadResultExtra

/**
 * Reads the download service's extras with the typed API of Android 13 and later.
 */
object DownloadIntentExtras {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getDownloadInfo(intent: Intent): DownloadResultExtra? =
        intent.getSerializableExtra(DownloadResultExtra.EXTRA_RESULT, DownloadResultExtra::class.java)
}
