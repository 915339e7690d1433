/*
 * Turns Geobuf-encoded bytes into a list of parking and stopping restriction lines, each a run of
 * points plus its properties. createFromProtoBufData parses the bytes with Geobuf.Data and then
 * NTGeoBufRoot. It keeps only LINESTRING features whose required properties hold a known
 * restriction label and datum, and moves every point into the caller's base datum through
 * getBaseDatumLocation. Empty input, a null parse result or a caught parse error gives the empty
 * default instance, not an exception.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia

import android.text.TextUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.parse.NTFenvoViaLineData
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.parse.NTFenvoViaProperty
import map.traffic.ParkingRestrictionType
import map.traffic.SpecialDayType

/**駐停車禁止エリアメインデータ*/
class NTFenvoViaMainInfo private constructor(val lineDataList: List<NTFenvoViaLineData>) {

    companion object {

        /**
         * Property names read from each feature; prefecture_class, restriction_class and datum
         * must be present as strings, while the day, time and id properties are optional and may
         * come through as null.
         */
        private const val KEY_PREFECTURE_CLASS = "prefecture_class"
        private const val KEY_RESTRICTION_CLASS = "restriction_class"
        private const val KEY_DATUM = "datum"
        private const val KEY_RESTRICTION_DAY = "restriction_day"
        private const val KEY_RESTRICTION_DAY2 = "restriction_day2"
        private const val KEY_START_TIME = "start_time"
        private const val KEY_END_TIME = "end_time"
        private const val KEY_START_TIME2 = "start_time2"
        private const val KEY_END_TIME2 = "end_time2"
        private const val KEY_ID = "id"

        /**
         * デフォルト値を生成する
         *
         * @return デフォルト値
         */
        fun createDefaultValue(): NTFenvoViaMainInfo {
            // An instance with no lines, returned for every input that cannot be used, so callers
            // get an object rather than null.
            return NTFenvoViaMainInfo(emptyList())
        }

        /**
         * Protocol Bufferデータから生成する.
         *
         * @param protoBufData データ
         * @param baseDatum    生成したオブジェクトに指定する基準測地系
         * @return メインデータ
         */
        fun createFromProtoBufData(protoBufData: ByteArray, baseDatum: NTDatum): NTFenvoViaMainInfo {
            // Zero-length input returns before any parser is called.
            if (protoBufData.isEmpty()) return createDefaultValue()

            // プロパティ群からデータを生成する
            val lineDataList = ArrayList<NTFenvoViaLineData>()
            // A parse or index error thrown anywhere in this block drops every line collected so
            // far and returns the empty default, so the result is all-or-nothing.
            try {
                // A null from either parse step also ends with the empty default.
                val dataFromStream = Geobuf.Data.parseFrom(protoBufData) ?: return createDefaultValue()
                val geoBufFromDataTree = NTGeoBufRoot.parse(dataFromStream, true) ?: return createDefaultValue()
                for (feature in geoBufFromDataTree.features) {
                    // Points, polygons and other geometry types are skipped without notice, as is
                    // a line whose geometry cannot be read as a line.
                    if (feature.geometry.geometryType == Geobuf.Data.Geometry.Type.LINESTRING) {
                        val lineGeometry = feature.geometry.asLineGeometry() ?: continue

                        val lineLocationList = ArrayList<NTGeoLocation>()

                        // プロパティから取得する
                        if (feature.hasPropertyAsString(KEY_PREFECTURE_CLASS).not()
                                || feature.hasPropertyAsString(KEY_RESTRICTION_CLASS).not()
                                || feature.hasPropertyAsString(KEY_DATUM).not()) continue

                        // 禁止種別
                        var restrictionType: ParkingRestrictionType?
                        restrictionType = null
                        // The raw class string is compared with each ParkingRestrictionType label;
                        // a null, empty or unmatched value leaves restrictionType null, and the
                        // feature is then skipped.
                        val restrictionClass = feature.getPropertyAsString(KEY_RESTRICTION_CLASS)
                        if (restrictionClass.isNullOrEmpty().not()) {
                            for (type in ParkingRestrictionType.values()) {
                                if (TextUtils.equals(restrictionClass, type.label)) {
                                    restrictionType = type
                                    break
                                }
                            }
                        }
                        restrictionType ?: continue

                        // 測地系
                        val datum = when (feature.getPropertyAsString(KEY_DATUM)) {
                            "tokyo" -> NTDatum.TOKYO
                            "wgs84" -> NTDatum.WGS84
                            else -> continue
                        }

                        // A missing day property gives null; otherwise SpecialDayType.fromCode
                        // maps the code.
                        val restrictionDay = feature.getPropertyAsString(KEY_RESTRICTION_DAY)?.let { SpecialDayType.fromCode(it) }
                        val restrictionDay2 = feature.getPropertyAsString(KEY_RESTRICTION_DAY2)?.let { SpecialDayType.fromCode(it) }

                        // 測地系変換
                        lineGeometry.locationList.forEach {
                            // Points are converted one by one in their original order; for
                            // example, tokyo data with a WGS84 base sends every point through
                            // changedLocationWGS.
                            lineLocationList.add(getBaseDatumLocation(it, datum, baseDatum))
                        }

                        // The !! cannot throw, because a null restrictionType has already skipped
                        // the feature; optional properties pass through as whatever
                        // getPropertyAsString returns.
                        val property = NTFenvoViaProperty(
                                prefectureName = feature.getPropertyAsString(KEY_PREFECTURE_CLASS),
                                restrictionType = restrictionType!!,
                                datum = datum,
                                restrictionDay = restrictionDay,
                                startTime = feature.getPropertyAsString(KEY_START_TIME),
                                endTime = feature.getPropertyAsString(KEY_END_TIME),
                                restrictionDay2 = restrictionDay2,
                                startTime2 = feature.getPropertyAsString(KEY_START_TIME2),
                                endTime2 = feature.getPropertyAsString(KEY_END_TIME2),
                                linkId = feature.getPropertyAsString(KEY_ID)
                        )

                        // Lines are added in feature order.
                        lineDataList.add(NTFenvoViaLineData(lineLocationList, property))
                    }
                }
            } catch (e: InvalidProtocolBufferException) {
                return createDefaultValue()
            } catch (e: IndexOutOfBoundsException) {
                return createDefaultValue()
            }

            return NTFenvoViaMainInfo(lineDataList)
        }

        /**
         * 測地系を基準測地系に応じて変換する.
         *
         * @return 変換後の緯度経度
         */
        private fun getBaseDatumLocation(location: NTGeoLocation, dataDatum: NTDatum, baseDatum: NTDatum): NTGeoLocation {
            // A TOKYO base with WGS84 data converts to Tokyo; a non-TOKYO base with non-WGS84 data
            // converts to WGS; any other pair, including matching datums, returns the input
            // location unchanged.
            if (baseDatum == NTDatum.TOKYO) {
                if (dataDatum == NTDatum.WGS84) {
                    return NTLocationUtil.changedLocationTokyo(location)
                }
            } else {
                if (dataDatum != NTDatum.WGS84) {
                    return NTLocationUtil.changedLocationWGS(location)
                }
            }
            return location
        }
    }
}
