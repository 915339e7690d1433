package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.LogApi
import yw.b_2

class LogRepository(private val api: LogApi) {

    fun sendEmptyLog(queryMap: Map<String, String>): b_2 = api.sendEmptyLog(queryMap)

    suspend fun sendEmptyLogCoroutine(queryMap: Map<String, String>) {
        api.sendEmptyLogCoroutine(queryMap)
    }

    /**
     * The flag is sent as the text "true" or "false".
     */
    fun postTracking(isMember: Boolean): b_2 = api.postTracking(isMember.toString())

}
