/*
 * Routes two kinds of untyped results to one target: list results become tasks posted on the
 * queue's handler, and a picked-file result is passed as a Uri to the fragment's static handler.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.io.slice.ResultCallback
import offline.EmptyResultTask
import offline.OfflineDownloadQueue
import offline.ResultTask
import status.ResultStatus

/**
 * target must be an OfflineDownloadQueue for list results and an EmergencyCallDebugFragment for onActivityResult.
 * Any other type fails the cast.
 */
class DebugFragmentCallback(
    val target: Any,
) : ActivityResultCallback<Any?>, ResultCallback {
    override fun onListResult(result: Any?) {
        with(target as OfflineDownloadQueue) {
            val res = result as List<*>
            if (res.isNotEmpty()) {
                // Only the first element of the list is read, and it must be a Pair or the cast
                // throws.
                val update = res.first() as Pair<*, *>
                if (update.second == ResultStatus.NONE) {
                    handler.post(ResultTask(update))
                } else {
                    handler.post(ResultTask(update))
                }
            } else {
                // An empty list posts an EmptyResultTask instead of reading any element.
                handler.post(EmptyResultTask())
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        EmergencyCallDebugFragment.onPickFileResult(target as EmergencyCallDebugFragment, result as Uri)
    }
}
