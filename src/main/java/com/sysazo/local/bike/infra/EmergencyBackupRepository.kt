/*
 * Wraps the emergency-call transfer API with no caching or state. Both methods suspend and return
 * the API response wrapped in a Result built by safeCall.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.emergencycall.EmergencyBackupGetResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupPostResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupRequest
import com.sysazo.local.bike.infra.net.api.EmergencyCallTransferApi
import com.sysazo.local.bike.infra.net.response.safeCall
import javax.inject.Inject

class EmergencyBackupRepository @Inject constructor(
    private val api: EmergencyCallTransferApi
) {

    /**
     * The transfer code goes to the API as given, with no trimming or empty check.
     */
    suspend fun getBackup(transferCode: String): Result<EmergencyBackupGetResponse> =
        safeCall {
            api.getBackup(transferCode)
        }

    /**
     * The request body is forwarded unchanged.
     */
    suspend fun postBackup(request: EmergencyBackupRequest): Result<EmergencyBackupPostResponse> =
        safeCall {
            api.postBackup(request)
        }
}
