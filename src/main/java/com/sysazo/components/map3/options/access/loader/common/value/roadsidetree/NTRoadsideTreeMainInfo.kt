/*
 * Builds roadside tree data from a Geobuf-encoded byte array by parsing it into a root object and
 * walking its features once. Line-string features become line entries holding their location
 * lists, and point features become point entries with a location, score and tree type. Every
 * location goes through getBaseDatumLocation with the caller's datum before it is stored. A null
 * input, a parse failure or a bounds error yields null, while an empty array yields an object with
 * two empty lists.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeLineData
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreePointData
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse.NTRoadsideTreeType

/**
 * 街路樹情報。
 */
class NTRoadsideTreeMainInfo private constructor(
    val lineDataList: List<NTRoadsideTreeLineData>,
    val pointDataList: List<NTRoadsideTreePointData>
) {

    companion object {

        private const val KEY_SCORE = "score"
        private const val KEY_TREE_TYPE = "tree_type"

        fun createFromProtoBufData(protoBufData: ByteArray?, baseDatum: NTDatum = NTDatum.TOKYO): NTRoadsideTreeMainInfo? {
            if (protoBufData == null) return null
            // Empty input is treated as valid data with no trees, unlike null input.
            if (protoBufData.isEmpty()) {
                return NTRoadsideTreeMainInfo(emptyList(), emptyList())
            }

            val lineDataList = mutableListOf<NTRoadsideTreeLineData>()
            val pointDataList = mutableListOf<NTRoadsideTreePointData>()
            try {
                val protoData = Geobuf.Data.parseFrom(protoBufData) ?: return null
                val rootObject = NTGeoBufRoot.parse(protoData, true) ?: return null
                // Features that are neither line strings nor points are ignored without affecting
                // the result.
                rootObject.features.forEach {
                    if (it.geometry.geometryType == Geobuf.Data.Geometry.Type.LINESTRING) {
                        val baseLocationList = mutableListOf<NTGeoLocation>()
                        // If the geometry cannot be read as a line, the feature is skipped and no
                        // line entry is added.
                        it.geometry.asLineGeometry()?.let { geometry ->
                            geometry.locationList.forEach { location: NTGeoLocation ->
                                baseLocationList.add(getBaseDatumLocation(location, baseDatum))
                            }
                        } ?: return@forEach
                        lineDataList.add(NTRoadsideTreeLineData(baseLocationList))
                    } else if (it.geometry.geometryType == Geobuf.Data.Geometry.Type.POINT) {
                        val location = it.geometry.asPointGeometry()?.let { geometry ->
                            getBaseDatumLocation(geometry.location, baseDatum)
                        } ?: return@forEach
                        // A point missing either the score or the tree_type property is dropped
                        // entirely rather than given a default.
                        if (!it.hasPropertyAsLong(KEY_SCORE)) return@forEach
                        val score = it.getPropertyAsLong(KEY_SCORE)
                        if (!it.hasPropertyAsLong(KEY_TREE_TYPE)) return@forEach
                        val treeType = NTRoadsideTreeType.convert(it.getPropertyAsLong(KEY_TREE_TYPE).toInt())
                        pointDataList.add(NTRoadsideTreePointData(location, score.toInt(), treeType))
                    }
                }
            } catch (e: InvalidProtocolBufferException) {
                return null
            } catch (e: IndexOutOfBoundsException) {
                return null
            }
            return NTRoadsideTreeMainInfo(lineDataList, pointDataList)
        }

        /**
         * Only WGS84 leaves the location untouched; any other datum, including the TOKYO default,
         * passes it through NTLocationUtil.changedLocationTokyo.
         */
        private fun getBaseDatumLocation(location: NTGeoLocation, baseDatum: NTDatum): NTGeoLocation {
            return if (baseDatum == NTDatum.WGS84) {
                location
            } else {
                NTLocationUtil.changedLocationTokyo(location)
            }
        }

    }

}
