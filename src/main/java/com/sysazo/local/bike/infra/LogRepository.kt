/*
 * Forwards log calls to the log API, offering the empty log both as an Rx Completable and as a
 * suspend call.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.LogApi
import io.reactivex.Completable

class LogRepository(private val api: LogApi) {

    fun sendEmptyLog(queryMap: Map<String, String?>): Completable = api.sendEmptyLog(queryMap)

    suspend fun sendEmptyLogCoroutine(queryMap: Map<String, String?>) {
        api.sendEmptyLogCoroutine(queryMap)
    }

    /**
     * The flag is sent as the string "true" or "false".
     */
    fun postTracking(isMember: Boolean): Completable = api.postTracking(isMember.toString())

}
