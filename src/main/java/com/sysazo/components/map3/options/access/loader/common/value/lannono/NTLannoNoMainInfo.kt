/*
 * Turns a Geobuf protobuf payload into a read-only map of railway line records, keyed by line id
 * and direction. createFromProtoBufData parses the bytes and passes each feature to
 * createLineInfo. That method reads the node id list, builds the descriptive properties through
 * createProperty and parseBbox, and splits the multi-line geometry into node-to-node sections
 * through createSectionMap. A feature that lacks required data is dropped on its own. Empty input,
 * or a caught parse or index error, gives an empty result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.lannono

import android.graphics.Color

import region.MapRegion

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoLineInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoProperty
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection
import com.sysazo.components.map3.render.manager.lannono.NTLannoNoDirection

import app.util4.FloatColor

import map.traffic.RailwayLineType

import maps.util.GeoUtils

class NTLannoNoMainInfo private constructor(
    val railwayLines: Map<NTLannoNoLineInfoKey, NTLannoNoLineInfo>
) {

    /**
     * Equality is by value, so two features with the same line id and direction produce equal
     * keys, and toMap keeps only the later one.
     */
    data class NTLannoNoLineInfoKey(val lineId: String, val direction: NTLannoNoDirection)

    companion object {

        private const val KEY_NODE_ID_LIST = "node_id_list"
        private const val KEY_DIRECTION = "direction"
        private const val KEY_LINE_ID = "relline_id"
        private const val KEY_LINE_NAME = "relline_name"
        private const val KEY_COMPANY_ID = "company_id"
        private const val KEY_COMPANY_NAME = "company_name"
        private const val KEY_LINE_COLOR = "relline_color"
        private const val KEY_BBOX = "bbox"
        private const val KEY_LINE_TYPE = "line_type"

        /**
         * Fallback used when relline_color is absent or cannot be parsed.
         */
        private val INVALID_COLOR = FloatColor(239, 239, 239, 255)
        /**
         * Priority attached to each line by type: bullet 20, JR 10, other 0. It is read in
         * createLineInfo with 0 as the fallback.
         */
        private val PRIORITY = mapOf(
            RailwayLineType.BULLET to 20L,
            RailwayLineType.JR to 10L,
            RailwayLineType.OTHER to 0L
        )

        fun createEmptyMainInfo() = NTLannoNoMainInfo(emptyMap())

        fun createFromProtoBufData(
            protoBufData: ByteArray, baseDatum: NTDatum, dataDatum: NTDatum
        ): NTLannoNoMainInfo {
            // An empty byte array returns at once, before any parsing.
            if (protoBufData.isEmpty()) return createEmptyMainInfo()

            // Only InvalidProtocolBufferException and IndexOutOfBoundsException are turned into an
            // empty result; any other exception reaches the caller.
            return try {
                (Geobuf.Data.parseFrom(protoBufData) ?: return createEmptyMainInfo()).let { data ->
                    val geoBufRoot = NTGeoBufRoot.parse(data, true) ?: return createEmptyMainInfo()
                    NTLannoNoMainInfo(
                        geoBufRoot.features
                            .mapNotNull { feature ->
                                val lineInfo = createLineInfo(feature, baseDatum, dataDatum)
                                if (lineInfo == null || lineInfo.sections.isEmpty()) null
                                else {
                                    // Every section of a feature gets the same direction from
                                    // createLineInfo, so the first key gives the direction of the
                                    // whole line.
                                    val firstSection = lineInfo.sections.keys.first()
                                    val key = NTLannoNoLineInfoKey(
                                        lineInfo.property.rellineId, firstSection.direction
                                    )
                                    Pair(key, lineInfo)
                                }
                            }
                            .toMap()
                    )
                }
            } catch (e: InvalidProtocolBufferException) {
                createEmptyMainInfo()
            } catch (e: IndexOutOfBoundsException) {
                createEmptyMainInfo()
            }
        }

        private fun createLineInfo(
            feature: NTGeoBufFeature, baseDatum: NTDatum, dataDatum: NTDatum
        ): NTLannoNoLineInfo? {
            // Features with any other geometry type are skipped.
            if (feature.geometry.geometryType != Geobuf.Data.Geometry.Type.MULTILINESTRING) {
                return null
            }
            val nodeIdListJson = feature.getPropertyAsJson(KEY_NODE_ID_LIST) ?: return null

            // node_id_list must parse as a JSON array of strings; any parse failure drops the
            // feature.
            val nodeIdList: List<String> = try {
                Gson().fromJson(nodeIdListJson, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                return null
            }

            // Each section spans two consecutive node ids, so fewer than two nodes can form no
            // section.
            if (nodeIdList.size < 2) return null

            val property = createProperty(feature, nodeIdList) ?: return null

            // A missing or unrecognised direction value becomes BOTH.
            val direction = when (feature.getPropertyAsString(KEY_DIRECTION)) {
                "U" -> NTLannoNoDirection.UP
                "D" -> NTLannoNoDirection.DOWN
                else -> NTLannoNoDirection.BOTH
            }

            val sections = createSectionMap(
                feature, nodeIdList, property.rellineId, direction, dataDatum, baseDatum
            ) ?: return null

            // A missing line_type, or any value other than 0 or 1, becomes OTHER.
            val lineType =
                when (feature.getPropertyAsLong(KEY_LINE_TYPE)) {
                    0L -> RailwayLineType.JR
                    1L -> RailwayLineType.BULLET
                    else -> RailwayLineType.OTHER
                }
            return NTLannoNoLineInfo(sections, property, lineType, PRIORITY[lineType] ?: 0L)
        }

        /**
         * Returns null if company id, line id or a valid bbox is missing; company and line names
         * may be null.
         */
        private fun createProperty(feature: NTGeoBufFeature, nodeIdList: List<String>): NTLannoNoProperty? {
            val lineColorString = feature.getPropertyAsString(KEY_LINE_COLOR)
            // Any exception from parseColor, such as on a missing or malformed string, falls back
            // to INVALID_COLOR.
            val lineColor = try {
                Color.parseColor(lineColorString)
            } catch (e: Exception) {
                null
            }?.let { FloatColor(it) } ?: INVALID_COLOR
            val bbox = parseBbox(feature)
            val companyId = feature.getPropertyAsString(KEY_COMPANY_ID) ?: return null
            val companyName = feature.getPropertyAsString(KEY_COMPANY_NAME)
            val lineId = feature.getPropertyAsString(KEY_LINE_ID) ?: return null
            val lineName = feature.getPropertyAsString(KEY_LINE_NAME)
            // Endpoints are padded the same way as section node ids so they can be compared with
            // them.
            val startNodeId = nodeIdList.first().nodeIdPadding()
            val endNodeId = nodeIdList.last().nodeIdPadding()

            return bbox?.let {
                NTLannoNoProperty(
                    companyId = companyId,
                    companyName = companyName,
                    rellineId = lineId,
                    rellineName = lineName,
                    rellineColor = lineColor,
                    rellineStartNodeId = startNodeId,
                    rellineEndNodeId = endNodeId,
                    bbox = bbox
                )
            }
        }

        private fun createSectionMap(
            feature: NTGeoBufFeature, nodeIdList: List<String>, lineId: String, direction: NTLannoNoDirection,
            dataDatum: NTDatum, baseDatum: NTDatum
        ): Map<NTLannoNoSection, List<NTGeoLocation>>? {
            // Line string i is paired by index with nodeIdList[i] and nodeIdList[i + 1]. For
            // example, ids A, B, C with three line strings give sections A–B and B–C, and the
            // third line string is dropped because index 3 is out of range.
            val locationsLines = (feature.geometry.asMultiLineGeometry() ?: return null).locationsList

            return locationsLines.mapIndexedNotNull { index, locations ->
                val validLocations = locations.mapNotNull {
                    GeoUtils.convertLocation(it, dataDatum, baseDatum)
                }
                val startNodeId = nodeIdList.getOrNull(index) ?: return@mapIndexedNotNull null
                val endNodeId = nodeIdList.getOrNull(index + 1) ?: return@mapIndexedNotNull null
                Pair(
                    NTLannoNoSection(
                        lineId,
                        startNodeId.nodeIdPadding(),
                        endNodeId.nodeIdPadding(),
                        direction
                    ),
                    validLocations
                )
            }.toMap()
        }

        // Node IDs are compared in a fixed eight-character form.
        private fun String.nodeIdPadding(): String = padStart(8, '0')

        /**
         * Expects exactly four numbers. The centre is the mean of values 0 and 2 and of values 1
         * and 3, and the size is their difference. For example, [139, 35, 140, 36] gives centre
         * (139.5, 35.5) and size 1 by 1.
         */
        private fun parseBbox(feature: NTGeoBufFeature): MapRegion? =
            feature.getPropertyAsJson(KEY_BBOX)
                ?.let { jsonValue ->
                    try {
                        val bboxValues: List<Float> =
                            Gson().fromJson(jsonValue, object : TypeToken<List<Float>>() {}.type)
                        bboxValues
                    } catch (e: Exception) {
                        // A non-local return from the inline lambda, so a malformed bbox makes
                        // parseBbox return null.
                        return null
                    }
                }
                ?.takeIf { it.size == 4 }
                ?.let { bbox ->
                    MapRegion(
                        (bbox[0].toDouble() + bbox[2].toDouble()) / 2,
                        (bbox[1].toDouble() + bbox[3].toDouble()) / 2,
                        bbox[2].toDouble() - bbox[0].toDouble(),
                        bbox[3].toDouble() - bbox[1].toDouble()
                    )
                }
    }
}
