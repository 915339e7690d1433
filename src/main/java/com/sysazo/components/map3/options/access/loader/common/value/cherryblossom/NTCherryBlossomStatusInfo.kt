/*
 * Parses a status JSON string with Gson into a map from item code to BloomStatus. The private
 * constructor leaves createFromJson as the only builder.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomStatusResponse

import map.traffic.BloomStatus

import com.google.gson.Gson

class NTCherryBlossomStatusInfo private constructor(
    val statusMap: Map<String, BloomStatus>
) : NTCherryBlossomInfo {

    companion object {

        /**
         * Returns null for empty input, a parse failure or an absent items list. An empty items
         * array still yields an instance, with an empty map.
         */
        fun createFromJson(json: String): NTCherryBlossomStatusInfo? {
            if (json.isEmpty()) {
                return null
            }
            val response = try {
                Gson().fromJson(json, NTCherryBlossomStatusResponse::class.java)!!
            } catch (e: Exception) {
                return null
            }
            // Items without a code or a known status are skipped
            return response.items?.mapNotNull { item ->
                val code = item.code ?: return@mapNotNull null
                val status = item.blossomStatus ?: return@mapNotNull null
                // Matches the raw status against each enum constant's value, and drops the item
                // when nothing matches. If two kept items share a code, toMap keeps the later one.
                BloomStatus.values().find { status == it.value }?.let { code to it }
            }?.toMap()?.let { NTCherryBlossomStatusInfo(it) }
        }
    }
}
