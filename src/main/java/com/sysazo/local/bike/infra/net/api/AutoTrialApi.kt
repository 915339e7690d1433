package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.datrial.DATrialCheckResponse
import com.sysazo.local.bike.data.datrial.DATrialResultResponse
import pz.f_2

interface AutoTrialApi {
    /**
     * DA無料トライアルのチェック処理
     */
    @f_2("displayaudio/trial/check")
    suspend fun checkTrial(): DATrialCheckResponse

    /**
     * DA無料トライアルのトライアルスタート処理
     */
    @f_2("displayaudio/trial")
    suspend fun useTrial(): DATrialResultResponse
}
