package com.sysazo.components.map3.options.access.loader.common.value.roadimpassable

import com.google.protobuf.InvalidProtocolBufferException
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse.NTRoadImpassableDateSpan
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse.NTRoadImpassableLineInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse.NTRoadImpassableProperty
import map.traffic.RegulationDayOfWeek
import org.json.JSONArray
import org.json.JSONException

/**
 * 通行不可情報メインデータ: the impassable road sections of one mesh, each a line with its id and
 * the dates, times and days it is closed. Parsed from the mesh's Geobuf data; the property keys
 * are the plain names of the date span's fields.
 */
internal class NTRoadImpassableMainInfo private constructor(val lineInfoList: List<NTRoadImpassableLineInfo>) {

    companion object {

        private const val KEY_ID = "id"
        private const val KEY_START_DATE = "start_date"
        private const val KEY_START_TIME = "start_time"
        private const val KEY_END_DATE = "end_date"
        private const val KEY_END_TIME = "end_time"
        /** JSON array of day names (RegulationDayOfWeek); without it the section is closed every day. */
        private const val KEY_DAY_OF_WEEK = "day_of_week"
        /** Whether it is also closed on holidays; without it, yes. */
        private const val KEY_HOLIDAY = "holiday"

        /** A mesh with no impassable section. */
        fun createEmptyMainInfo(): NTRoadImpassableMainInfo = NTRoadImpassableMainInfo(emptyList())

        /**
         * Parses the mesh data (in [dataDatum]) into lines in [baseDatum]. Null when the data cannot
         * be read; features without an id or a valid date span are skipped.
         */
        fun createFromProtoBufData(protoBufData: ByteArray, baseDatum: NTDatum, dataDatum: NTDatum): NTRoadImpassableMainInfo? {
            if (protoBufData.isEmpty()) return createEmptyMainInfo()
            val lineInfoList = mutableListOf<NTRoadImpassableLineInfo>()
            try {
                val data = Geobuf.Data.parseFrom(protoBufData) ?: return null
                val root = NTGeoBufRoot.parse(data, true) ?: return null
                for (feature in root.features) {
                    if (feature.geometry.geometryType != Geobuf.Data.Geometry.Type.LINESTRING) continue
                    val lineGeometry = feature.geometry.asLineGeometry() ?: continue
                    if (!feature.hasPropertyAsString(KEY_ID)) continue
                    val dateSpan = NTRoadImpassableDateSpan.create(
                        feature.getPropertyAsString(KEY_START_DATE) ?: continue,
                        feature.getPropertyAsString(KEY_START_TIME) ?: continue,
                        feature.getPropertyAsString(KEY_END_DATE) ?: continue,
                        feature.getPropertyAsString(KEY_END_TIME) ?: continue,
                        parseDaysOfWeek(if (feature.hasPropertyAsJson(KEY_DAY_OF_WEEK)) feature.getPropertyAsJson(KEY_DAY_OF_WEEK) else null),
                        if (feature.hasPropertyAsBool(KEY_HOLIDAY)) feature.getPropertyAsBool(KEY_HOLIDAY) else true,
                    ) ?: continue
                    val locations = lineGeometry.locationList.map { getBaseDatumLocation(it, dataDatum, baseDatum) }
                    lineInfoList.add(NTRoadImpassableLineInfo(locations, NTRoadImpassableProperty(feature.getPropertyAsString(KEY_ID), dateSpan)))
                }
            } catch (e: InvalidProtocolBufferException) {
                return null
            } catch (e: IndexOutOfBoundsException) {
                return null
            }
            return NTRoadImpassableMainInfo(lineInfoList)
        }

        private fun parseDaysOfWeek(json: String?): List<RegulationDayOfWeek> {
            if (json.isNullOrEmpty()) return RegulationDayOfWeek.values().toList()
            return try {
                val array = JSONArray(json)
                (0 until array.length()).mapNotNull { index ->
                    RegulationDayOfWeek.values().firstOrNull { it.name == array.optString(index) }
                }
            } catch (e: JSONException) {
                RegulationDayOfWeek.values().toList()
            }
        }

        /** Converts between the data's datum and the base datum when they differ. */
        private fun getBaseDatumLocation(location: NTGeoLocation, dataDatum: NTDatum, baseDatum: NTDatum): NTGeoLocation {
            if (baseDatum == dataDatum) return location
            return if (baseDatum == NTDatum.TOKYO) {
                NTLocationUtil.changedLocationTokyo(location)
            } else {
                NTLocationUtil.changedLocationWGS(location)
            }
        }
    }
}
