/*
 * Builds the garage list update request from a backup response, keeping only vehicles whose garage
 * ID parses as an integer.
 */
package com.sysazo.value.mypage

import com.google.gson.annotations.SerializedName
import com.sysazo.value.emergencycall.EmergencyBackupGetResponse

data class MyGarageListUpdateRequest(
        @SerializedName("appVehicleInfo")
        val appVehicleInfo: List<AppVehicleInfo>
) {
    companion object {
        /**
         * バックアップ取得レスポンスからマイガレージリスト更新リクエストへ変換
         */
        fun fromBackupResponse(backupResponse: EmergencyBackupGetResponse): MyGarageListUpdateRequest {
            return backupResponse.appVehicleInfo.mapNotNull {
                // Parsing and restringifying normalizes the ID, so "007" becomes "7", while a
                // non-numeric ID such as "abc" drops the entry through mapNotNull.
                val garageId = it.garageId.toIntOrNull()
                // A non-numeric model ID is sent as "0" and does not drop the entry.
                if (garageId != null) AppVehicleInfo(garageId.toString(), it.modelId.toIntOrNull()?.toString()
                        ?: "0", it.modelName, it.engineSize) else null
            }.run { MyGarageListUpdateRequest(this) }
        }
    }
}
