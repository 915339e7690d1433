/*
 * Gson-mapped drive log received from the server, holding a version string, a header and the list
 * of records.
 */
package com.sysazo.value.dorveren

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 走行ログサーバから受信する走行ログ
 */
class DorveRenValue : Serializable {
    companion object {
        private const val LACKS_ALTITUDE_AND_DIRECTION_VERSION = "1.0.0"
    }

    @SerializedName("version")
    var version: String? = null

    @SerializedName("head")
    var header: DorveRenHeader? = null

    @JvmField
    @SerializedName("data")
    var data: List<DorveRenData>? = null

    /**
     * Only the exact version "1.0.0" reports false; a null or any other version counts as carrying
     * altitude and direction.
     */
    fun hasAltitudeAndDirection(): Boolean {
        return version != LACKS_ALTITUDE_AND_DIRECTION_VERSION
    }
}
