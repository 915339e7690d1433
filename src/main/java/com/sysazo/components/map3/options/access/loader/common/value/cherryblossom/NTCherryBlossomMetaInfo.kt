/*
 * Parses a meta JSON string with Gson into an immutable value holding serials info and a list of
 * mesh strings. The constructor is private, so createFromJson is the only way to build one, and it
 * returns null when the input is empty or unparseable.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomMetaResponse
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomSerialsInfo

import com.google.gson.Gson

class NTCherryBlossomMetaInfo private constructor(
    val serialsInfo: NTCherryBlossomSerialsInfo,
    val availableMeshes: List<String>
) : NTCherryBlossomInfo {

    companion object {

        fun createFromJson(json: String): NTCherryBlossomMetaInfo? {
            if (json.isEmpty()) {
                return null
            }
            // Any Gson exception yields null. So does a null result, which the !! turns into an
            // exception that this catch handles.
            val response = try {
                Gson().fromJson(json, NTCherryBlossomMetaResponse::class.java)!!
            } catch (e: Exception) {
                return null
            }
            // A missing serials object gives serials info whose three fields are null, and missing
            // meshes give an empty list. The arguments are passed by position in the order status,
            // entire, partial.
            return NTCherryBlossomMetaInfo(
                NTCherryBlossomSerialsInfo(
                    response.serials?.status,
                    response.serials?.entire,
                    response.serials?.partial
                ),
                response.meshes.orEmpty()
            )
        }
    }

}
