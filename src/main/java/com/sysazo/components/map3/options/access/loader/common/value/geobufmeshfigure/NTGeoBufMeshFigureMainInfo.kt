/*
 * Decodes protobuf bytes into the line records of one figure. The bytes are parsed into
 * Geobuf.Data and then NTGeoBufRoot. Each LINESTRING feature then has its points converted from
 * the data datum to the base datum, and is paired with a copy of its properties. The constructor
 * is private, so instances come only from the companion factories. Null or empty input, a null
 * parse result, InvalidProtocolBufferException and IndexOutOfBoundsException all give an empty
 * instance instead of an exception.
 */
package com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.parse.NTGeoBufMeshFigureLineData
import maps.util.GeoUtils

/**
 * 単位図形の情報
 */
class NTGeoBufMeshFigureMainInfo private constructor(
    internal val lineDataList: List<NTGeoBufMeshFigureLineData>
) {
    companion object {

        /**
         * 空のMainInfoを取得
         *
         * @return 空のMainInfo
         */
        fun createEmptyMainInfo() = NTGeoBufMeshFigureMainInfo(emptyList())

        /**
         * ProtoBufのバイナリ情報からMainInfoを生成する
         *
         * @param protoBufData バイナリ情報
         * @return MainInfo
         */
        fun createFromProtoBufData(
            protoBufData: ByteArray?,
            baseDatum: NTDatum,
            dataDatum: NTDatum
        ): NTGeoBufMeshFigureMainInfo {
            // Null and zero-length input both return early, so the parser never sees an empty
            // array.
            if (protoBufData == null || protoBufData.isEmpty()) {
                return createEmptyMainInfo()
            }

            return try {
                val geoBufData = Geobuf.Data.parseFrom(protoBufData) ?: return createEmptyMainInfo()
                // If either parse step returns null, the result is an empty instance rather than a
                // partial one.
                val geoBufRoot = NTGeoBufRoot.parse(geoBufData, true) ?: return createEmptyMainInfo()

                val lineDataList = mutableListOf<NTGeoBufMeshFigureLineData>()
                // The features list is asserted non-null; a NullPointerException from here is not
                // caught by the handlers below.
                for (feature in geoBufRoot.features!!) {
                    // Each feature's properties are copied into a new map, so every line record
                    // holds its own map.
                    val origin = mutableMapOf<String, Any>().apply {
                        for (key in feature.properties.keys) {
                            put(key!!, feature.getProperty(key))
                        }
                    }

                    // Only LINESTRING geometries yield a record; other types, or a null
                    // asLineGeometry result, give null and are skipped below.
                    val lineData = when (feature.geometry.geometryType) {
                        Geobuf.Data.Geometry.Type.LINESTRING -> {
                            feature.geometry.asLineGeometry()?.let { geometry ->
                                val locations = geometry.locationList.map {
                                    // Each point is converted from dataDatum to baseDatum, in the
                                    // order of the source list.
                                    GeoUtils.convertLocation(it, dataDatum, baseDatum)
                                }
                                NTGeoBufMeshFigureLineData(locations, origin)
                            }
                        }
                        else -> null
                    }

                    if (lineData != null) {
                        lineDataList.add(lineData)
                    }
                }

                // The records keep the order of the features in the source data.
                NTGeoBufMeshFigureMainInfo(lineDataList)
            } catch (error: InvalidProtocolBufferException) {
                // バイナリが異常な場合はデータが存在しない状態として扱う
                createEmptyMainInfo()
            } catch (error: IndexOutOfBoundsException) {
                // IndexOutOfBoundsExceptionを受けた時点でデータが存在しない状態として扱う
                createEmptyMainInfo()
            }
        }
    }
}
