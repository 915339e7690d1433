/*
 * Builds a metadata value holding a serial, an identifier and a list of mesh names from a JSON
 * string, returning null instead of throwing when the input is unusable.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable

import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse.NTRoadImpassableMetaResponse
import com.google.gson.Gson

internal class NTRoadImpassableMetaInfo private constructor(val serial: String, val identify: String, val availableMeshes: List<String>) {

    companion object {
        fun createFromJson(json: String): NTRoadImpassableMetaInfo? {
            if (json.isEmpty()) {
                return null
            }
            // A parse error, or a null result from Gson that fails the !! check, is caught here
            // and turns into null.
            val response = try {
                Gson().fromJson(json, NTRoadImpassableMetaResponse::class.java)!!
            } catch (e: Exception) {
                return null
            }
            // serial and identify are required, while an absent mesh list becomes an empty list.
            val serial = response.serial ?: return null
            val identify = response.identify ?: return null
            val meshList = response.meshList ?: emptyList()

            return NTRoadImpassableMetaInfo(serial, identify, meshList)
        }
    }
}
