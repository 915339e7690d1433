package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.LogRepository
import ix.f_2
import yw.b_2

class LogUseCase(private val repository: LogRepository) {

    /**
     * post_tracking処理
     */
    fun postTracking(isMember: Boolean): b_2 {
        return f_2(
            repository
                .postTracking(isMember = isMember)
                .g(wx.a_2.b),
            zw.a_2.a()
        )
    }

    /**
     * sendEmptyLog処理
     */
    fun sendEmptyLog(vararg queries: Pair<String, String?>) : b_2 {
        // Duplicate query keys collapse in toMap, and the value of the last pair wins.
        return f_2(
            repository
                .sendEmptyLog(params = queries.toMap())
                .g(wx.a_2.b),
            zw.a_2.a()
        )
    }

    /**
     * sendEmptyLog処理
     */
    @Suppress("unused")
    suspend fun sendEmptyLogCoroutine(vararg queries: Pair<String, String?>) {
        // Any exception from the repository call is swallowed, so callers never see a failed send.
        try {
            repository.sendEmptyLogCoroutine(
                params = queries.toMap()
            )
        } catch (e: Exception) {
            // 例外は無視する
        }
    }
}
