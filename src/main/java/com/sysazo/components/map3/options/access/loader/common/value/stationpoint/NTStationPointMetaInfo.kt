/*
 * Reads a JSON meta response with Gson and keeps its serial; blank or unparsable input, or a
 * missing serial, gives null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint

import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointMetaResponse

import com.google.gson.Gson

data class NTStationPointMetaInfo private constructor(
        val serial: String
) {

    companion object {

        fun createFromJson(json: String?): NTStationPointMetaInfo? {
            if (json.isNullOrEmpty()) {
                return null
            }
            val response = try {
                // A null Gson result trips the !! and is caught, so it also gives null.
                Gson().fromJson(json, NTStationPointMetaResponse::class.java)!!
            } catch (e: Exception) {
                null
            } ?: return null
            return NTStationPointMetaInfo(serial = response.serial ?: return null)
        }
    }

    /**
     * An empty serial still passes createFromJson, so this check is separate.
     */
    fun isValid(): Boolean {
        return serial.isNotEmpty()
    }
}
