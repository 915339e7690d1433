/*
 * Turns a protobuf-encoded Geobuf payload into station point features, each pairing a point
 * location with its parsed property. The bytes are decoded and wrapped in a geobuf root. Only
 * features with both a point geometry and a readable property are kept, and the others are dropped
 * without error. Failures give null, which callers must tell apart from the empty default.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointProperty

class NTStationPointMainInfo private constructor(
        val pointFeatureList: List<NTStationPointPointFeature>
) {

    companion object {

        fun createDefaultValue(): NTStationPointMainInfo  {
            return NTStationPointMainInfo(emptyList())
        }

        /**
         * Empty input gives null, not the empty createDefaultValue result.
         */
        fun createFromProtoBufData(protoBufData: ByteArray): NTStationPointMainInfo? {
            if (protoBufData.isEmpty()) {
                return null
            }
            return try {
                val geomBufData = Geobuf.Data.parseFrom(protoBufData) ?: return null
                val root = NTGeoBufRoot.parse(geomBufData, true) ?: return null
                // A payload with no usable points still yields an instance with an empty list.
                val pointFeatureList = root.features.mapNotNull { feature ->
                    val coordinate = feature.geometry.asPointGeometry()?.location ?: return@mapNotNull null
                    val property = NTStationPointProperty.createFromGeoBufFeature(feature) ?: return@mapNotNull null
                    NTStationPointPointFeature(coordinate, property)
                }
                NTStationPointMainInfo(pointFeatureList)
            } catch (e: InvalidProtocolBufferException) {
                null
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }
    }
}
