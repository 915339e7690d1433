package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.emergencycall.EmergencyBackupGetResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupPostResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupRequest
import mz.z_2
import pz.a_2
import pz.f_2
import pz.o_2
import pz.t_2

interface EmergencyCallTransferApi {
    /**
     * Both calls use the same emergency/backup path.
     */
    @o_2("emergency/backup")
    suspend fun postBackup(
        @a_2 request: EmergencyBackupRequest
    ): z_2<EmergencyBackupPostResponse>

    /**
     * The backup is fetched by transferCode alone.
     */
    @f_2("emergency/backup")
    suspend fun getBackup(
        @t_2("transferCode") transferCode: String
    ): z_2<EmergencyBackupGetResponse>
}
