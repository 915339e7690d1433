/*
 * Decodes a Geobuf protobuf payload of road features into two lists: one center point per feature,
 * and one polyline per feature that has line geometry. createFromProtoBufData parses the bytes and
 * walks every feature. For each one it reads lane width, road type, center coordinates, the
 * one-way flag and the link id into an NTRoadWidthProperty, and it passes every coordinate through
 * getBaseDatumLocation. Empty input, a null parse result and the two caught exceptions all yield
 * the empty value from createDefaultValue, so callers always receive an object, never null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadwidth

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufLineGeometry
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthMultiLineFeature
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthMultiPointFeature
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthProperty

/**
 * The constructor is private, so instances come only from createDefaultValue or
 * createFromProtoBufData.
 */
internal class NTRoadWidthMainInfo private constructor(
    lineFeatureList: List<NTRoadWidthMultiLineFeature>,
    pointFeatureList: List<NTRoadWidthMultiPointFeature>) {

    // 道路線
    val lineFeatureList: List<NTRoadWidthMultiLineFeature>
    // 道路のセンターポイント
    val pointFeatureList: List<NTRoadWidthMultiPointFeature>

    init {
        this.lineFeatureList = lineFeatureList
        this.pointFeatureList = pointFeatureList
    }

    /**
     * The keys name feature properties in the Geobuf data; createFromProtoBufData reads each of
     * them once per feature.
     */
    companion object {

        // Data Key
        private const val KEY_LANE_WIDTH_CM    = "lane_width_cm"
        private const val KEY_ROAD_TYPE        = "road_type"
        private const val KEY_CENTER_POS_LAT   = "center_pos_lat"
        private const val KEY_CENTER_POS_LON   = "center_pos_lon"
        private const val KEY_IS_ONEWAY        = "is_oneway"
        private const val KEY_LINK_ID          = "link_id"

        /**
         * ロケーションを指定された基準に変更します。
         *
         * @param location 元のロケーション
         * @param baseDatum 基準とするデータム
         * @return 変更後のロケーション
         */
        private fun getBaseDatumLocation(location: NTGeoLocation, baseDatum: NTDatum): NTGeoLocation {
            // 基準が東京測地系だったらそのまま返す
            if (baseDatum == NTDatum.TOKYO) {
                // Coordinates come back untouched, so callers asking for NTDatum.TOKYO get the
                // values exactly as stored.
                return location
            }
            // Every other datum takes the WGS conversion from NTLocationUtil; there is no separate
            // branch for each datum.
            return NTLocationUtil.changedLocationWGS(location)
        }

        /**
         * デフォルト値を作成します。
         */
        fun createDefaultValue(): NTRoadWidthMainInfo {
            // Both lists are empty; every failure path below returns this value, so the result is
            // never null.
            return NTRoadWidthMainInfo(emptyList(), emptyList())
        }

        /**
         * ProtoBufファイルの中身を読み取りオブジェクトにします。
         *
         * @param protoBufData 読み取るファイル
         * @param baseDatum    基準系
         */
        fun createFromProtoBufData(protoBufData: ByteArray, baseDatum: NTDatum): NTRoadWidthMainInfo {
            // Zero-length input skips protobuf parsing entirely.
            if (protoBufData.isEmpty()) {
                return createDefaultValue()
            }
            try {
                val geobufData: Geobuf.Data = Geobuf.Data.parseFrom(protoBufData)
                        ?: return createDefaultValue()
                // A null root, like a null parse result, ends in the empty default rather than a
                // partly filled object.
                val geobufRoot: NTGeoBufRoot = NTGeoBufRoot.parse(geobufData, false)
                        ?: return createDefaultValue()

                val lineFeatureList: MutableList<NTRoadWidthMultiLineFeature> = ArrayList()
                val pointFeatureList: MutableList<NTRoadWidthMultiPointFeature> = ArrayList()
                // Each feature adds exactly one point, so pointFeatureList gets one entry per
                // feature, while lineFeatureList may be shorter.
                for (feature in geobufRoot.getFeatures()) {
                    // センターポイントの取得
                    val tmpLat: Double = feature.getPropertyAsDouble(KEY_CENTER_POS_LAT)
                    val tmpLon: Double = feature.getPropertyAsDouble(KEY_CENTER_POS_LON)
                    // The center is converted before the property is built, so the property's
                    // latitude and longitude are already in the target datum; with NTDatum.TOKYO
                    // they are unchanged.
                    val location: NTGeoLocation = getBaseDatumLocation(NTGeoLocation(tmpLat, tmpLon), baseDatum)
                    // Long values are narrowed with toInt, so a value above Int.MAX_VALUE wraps
                    // around instead of raising an error.
                    val laneWidthCm: Int = feature.getPropertyAsLong(KEY_LANE_WIDTH_CM).toInt()
                    val roadType: Int = feature.getPropertyAsLong(KEY_ROAD_TYPE).toInt()
                    val isOneway: Boolean = feature.getPropertyAsBool(KEY_IS_ONEWAY)
                    val linkId = feature.getPropertyAsString(KEY_LINK_ID)
                    val property = NTRoadWidthProperty(laneWidthCm, roadType, location.latitude, location.longitude, isOneway, linkId)
                    val pointFeature = NTRoadWidthMultiPointFeature(location, property)
                    pointFeatureList.add(pointFeature)

                    // 道路のライン一覧の取得
                    val geometry: NTGeoBufLineGeometry = feature.getGeometry().asLineGeometry()
                            ?: continue
                    // Only features with a line geometry get this far; the others have already
                    // left through continue, having added a point but no line.
                    val list: MutableList<NTGeoLocation> = ArrayList()
                    for (loc in geometry.getLocationList()) {
                        list.add(getBaseDatumLocation(loc, baseDatum))
                    }
                    // This feature's point and line share the same property object, so both carry
                    // identical attributes.
                    val polygonFeature = NTRoadWidthMultiLineFeature(list, property)
                    lineFeatureList.add(polygonFeature)
                }
                return NTRoadWidthMainInfo(lineFeatureList, pointFeatureList)
            } catch (e: InvalidProtocolBufferException) {
                // A malformed payload throws away any features already collected and returns the
                // empty default.
                return createDefaultValue()
            } catch (e: IndexOutOfBoundsException) {
                // Index errors while reading are handled the same way; exceptions of any other
                // type are not caught here and reach the caller.
                return createDefaultValue()
            }
        }
    }
}
