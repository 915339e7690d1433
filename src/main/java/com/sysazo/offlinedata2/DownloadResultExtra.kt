/*
 * Wraps a DownloadJob as the serializable payload of the DOWNLOAD_INFO broadcast.
 */
package com.sysazo.offlinedata2

import app.download2.DownloadJob
import java.io.Serializable

class DownloadResultExtra(
    val result: DownloadJob
) : Serializable {

    companion object {
        const val EXTRA_RESULT = "com.sysazo.offlinedata2.extra.DOWNLOAD_INFO"
    }
}
