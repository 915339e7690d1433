/*
 * Reads metadata JSON into a serial and a list of available meshes, then answers mesh membership
 * queries. Missing fields default to an empty string or an empty list. Empty input or any parse
 * exception returns null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.illumination

import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationMetaResponse

import com.google.gson.Gson

class NTIlluminationMetaInfo private constructor(
    val serial: String,
    private val availableMeshes: List<String>
) {
    /**
     * An empty mesh string, or an empty list, always gives false, even if the list contained "".
     */
    fun isAvailableMesh(mesh: String) = when {
        availableMeshes.isEmpty() || mesh.isEmpty() -> false
        else -> availableMeshes.contains(mesh)
    }

    companion object {
        fun createFromJson(json: String): NTIlluminationMetaInfo? {
            if (json.isEmpty()) {
                return null
            }
            val jsonMapper = Gson()
            return try {
                val response =
                    jsonMapper.fromJson(json, NTIlluminationMetaResponse::class.java)
                // A null response would throw here, and the catch turns that into null.
                val serial = response.serial ?: ""
                val meshes = response.meshes ?: emptyList()
                NTIlluminationMetaInfo(serial, meshes)
            } catch (e: Exception) {
                null
            }
        }
    }
}
