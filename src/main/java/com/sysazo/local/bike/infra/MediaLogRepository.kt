/*
 * Sends a log text and search id to MediaApi, stamping each call with the current time to the
 * second.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.infra.net.api.MediaApi
import io.reactivex.Completable

class MediaLogRepository(private val api: MediaApi) {

    fun sendLog(log: String, searchid: String): Completable = api.sendLog(
            DateFormat.DATETIME_UNIT_SECOND.current(),
            log,
            searchid,
    )
}
