/*
 * Turns one GeoBuf feature's properties into a station point record and looks up its node names by
 * language. The factory reads every property by a fixed key and parses the list-valued ones from
 * JSON with Gson. If a required property is absent or a parse throws, it returns null rather than
 * a partial object. The name helpers then search the parsed name list, matching on each language's
 * code.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature
import com.sysazo.components.map3.options.access.loader.common.value.common.type.getPropertyAsJsonOrNull
import com.sysazo.components.map3.options.access.loader.common.value.common.type.getPropertyAsLongOrNull
import com.sysazo.components.map3.options.access.loader.common.value.common.type.getPropertyAsStringOrNull

import map.traffic.NodeNameKey

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

data class NTStationPointProperty(
        val nodeId: String,
        val relLineIds: List<String>,
        val nodeNames: List<NTStationPointNodeName>,
        val priority: Int,
        val corpIds: List<String>,
        val ntjCodes: List<String>,
        val annotationNtjCode: String
) {

    /**
     * Returns the first entry whose language equals the key's language code, so if two entries
     * share a language the earlier one wins, and null means no entry matched.
     */
    fun getNodeName(language: NodeNameKey): String? {
        return nodeNames.firstOrNull { it.language == language.languageCode }?.name
    }

    /**
     * Goes through every NodeNameKey value and leaves out languages with no name, so the map may
     * be empty or smaller than the key set.
     */
    fun getNodeNameMap(): Map<NodeNameKey, String> {
        return NodeNameKey.values().mapNotNull {
            getNodeName(it)?.let { nodeName -> it to nodeName }
        }.toMap()
    }

    companion object {
        private const val NODE_ID_PROPERTY_NAME = "nodeid"
        private const val REL_LINE_IDS_PROPERTY_NAME = "rellineids"
        private const val NODE_NAMES_PROPERTY_NAME = "nodenames"
        private const val PRIORITY_PROPERTY_NAME = "priority"
        private const val CORP_IDS_PROPERTY_NAME = "corpids"
        private const val NTJ_CODES_PROPERTY_NAME = "ntjcodes"
        private const val ANNOTATION_NTJ_CODE_PROPERTY_NAME = "annntjcode"

        fun createFromGeoBufFeature(feature: NTGeoBufFeature): NTStationPointProperty? {
            val serializer = Gson()
            // Each property is checked in turn, and the first one that is missing ends the call
            // with null.
            val nodeId = feature.getPropertyAsStringOrNull(NODE_ID_PROPERTY_NAME) ?: return null
            val relLineIds = try {
                // This return leaves the whole factory, not just the try block, so a missing list
                // also yields null.
                val relLineIdsJson = feature.getPropertyAsJsonOrNull(REL_LINE_IDS_PROPERTY_NAME) ?: return null
                serializer.fromJson(relLineIdsJson, List::class.java) as List<String>?
            } catch (e: Exception) {
                return null
            }
            val nodeNames = try {
                val nodeNamesJson = feature.getPropertyAsJsonOrNull(NODE_NAMES_PROPERTY_NAME) ?: return null
                // The TypeToken keeps the element type, so Gson builds NTStationPointNodeName
                // objects instead of generic maps.
                serializer.fromJson(nodeNamesJson, object : TypeToken<List<NTStationPointNodeName>>() {}.type) as List<NTStationPointNodeName>?
            } catch (e: Exception) {
                return null
            }
            // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
            val priority = feature.getPropertyAsLongOrNull(PRIORITY_PROPERTY_NAME)?.toInt() ?: return null
            val corpIds = try {
                val corpIdsJson = feature.getPropertyAsJsonOrNull(CORP_IDS_PROPERTY_NAME) ?: return null
                serializer.fromJson(corpIdsJson, List::class.java) as List<String>?
            } catch (e: Exception) {
                return null
            }
            val ntjCodes = try {
                val ntjCodesJson = feature.getPropertyAsJsonOrNull(NTJ_CODES_PROPERTY_NAME) ?: return null
                serializer.fromJson(ntjCodesJson, List::class.java) as List<String>?
            } catch (e: Exception) {
                return null
            }
            val annotationNtjCode = feature.getPropertyAsStringOrNull(ANNOTATION_NTJ_CODE_PROPERTY_NAME) ?: return null
            return NTStationPointProperty(nodeId, relLineIds!!, nodeNames!!, priority, corpIds!!, ntjCodes!!, annotationNtjCode)
        }
    }
}
