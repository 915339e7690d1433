/*
 * Declares two parameterless suspend GET calls, one checking the trial and one starting it, each
 * returning its parsed response body.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.datrial.DATrialCheckResponse
import com.sysazo.local.bike.data.datrial.DATrialResultResponse
import retrofit2.http.GET

interface AutoTrialApi {
    /**
     * DA無料トライアルのチェック処理
     */
    @GET("displayaudio/trial/check")
    suspend fun checkTrial(): DATrialCheckResponse

    /**
     * DA無料トライアルのトライアルスタート処理
     */
    @GET("displayaudio/trial")
    suspend fun useTrial(): DATrialResultResponse
}
