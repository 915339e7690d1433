/*
 * Parses a JSON meta response with Gson into a serial string and a map from tree type to season
 * info. Each tree entry's blooming, coloring and withering terms are built for the given year.
 * Empty JSON, a parse failure, a missing serial or a missing body or tree list all return null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree

import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeMetaResponse
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeSeasonInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeTerm
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeType

import com.google.gson.Gson

/**
 * 街路樹メタ情報。
 */
data class NTRoadsideTreeMetaInfo private constructor(
    val serial: String,
    internal val seasonDataMap: Map<NTRoadsideTreeType, NTRoadsideTreeSeasonInfo>
) {

    companion object {

        fun createFromJson(json: String, year: Int): NTRoadsideTreeMetaInfo? {
            if (json.isEmpty()) return null
            val response = try {
                // The !! turns a null Gson result into an exception, so it is caught and also
                // returns null.
                Gson().fromJson(json, NTRoadsideTreeMetaResponse::class.java)!!
            } catch (exception: Exception) {
                return null
            }
            val serial = response.head?.serial ?: return null
            val dataMap = mutableMapOf<NTRoadsideTreeType, NTRoadsideTreeSeasonInfo>()
            response.body?.trees?.forEach {
                // Entries with no type, or a type that convert cannot map, are skipped.
                if (it.treeType == null) return@forEach
                val type = NTRoadsideTreeType.convert(it.treeType) ?: return@forEach
                // A missing term list becomes empty, and terms for which create returns null are
                // dropped.
                val blooming = it.bloomingTerms?.mapNotNull { data ->
                    NTRoadsideTreeTerm.create(termInfo = data, year = year)
                } ?: listOf()
                val coloring = it.coloringTerms?.mapNotNull { data ->
                    NTRoadsideTreeTerm.create(termInfo = data, year = year)
                } ?: listOf()
                val withering = it.witheringTerms?.mapNotNull { data ->
                    NTRoadsideTreeTerm.create(termInfo = data, year = year)
                } ?: listOf()
                // If two entries share a type, the later one replaces the earlier.
                dataMap[type] = NTRoadsideTreeSeasonInfo(blooming, coloring, withering)
            } ?: return null
            return NTRoadsideTreeMetaInfo(serial.toString(), dataMap)
        }

    }

}
