/*
 * Passes trial check and trial use straight to AutoTrialApi as suspend calls, with no caching,
 * mapping or error handling here.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.datrial.DATrialCheckResponse
import com.sysazo.local.bike.data.datrial.DATrialResultResponse
import com.sysazo.local.bike.infra.net.api.AutoTrialApi

class AutoTrialRepository(private val api: AutoTrialApi) {

    suspend fun checkTrial(): DATrialCheckResponse = api.checkTrial()

    suspend fun useTrial(): DATrialResultResponse = api.useTrial()
}
