/*
 * Reads offline traffic-regulation rows for a map mesh from an SQLite file and turns them into
 * GeoJSON-backed NTSoldaVoMainInfo objects. loadMainInfoMap first serves requests from an LRU
 * cache of 1000 entries, then asks the nested provider. The provider runs the regulation query for
 * the mesh, maps each row to a record and builds a FeatureCollection string with line and point
 * features and a property map. Requests whose JSON yields no main info are remembered, and
 * isUnavailableMainParam reports them afterwards. destroy closes the provider's database.
 */
package com.sysazo.components.map3.options.access.loader.offline.soldavo.storage

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam
import com.sysazo.components.map3.options.access.loader.offline.soldavo.INTOfflineSoldaVoLoaderHelper
import com.sysazo.components.map3.options.access.loader.offline.soldavo.database.NTOfflineStorageSoldaVoDBRecordData
import com.sysazo.components.map3.options.access.loader.offline.soldavo.database.NTOfflineStorageSoldaVoDatabase
import com.sysazo.components.map3.options.access.loader.offline.soldavo.database.NTSoldaVoSQLBuilder
import com.sysazo.components.map3.render.ndk.NTNvMesh
import com.google.gson.Gson
import maps.util.CapacityLruCache
import com.google.gson.reflect.TypeToken as TypeReference
import java.io.File
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class NTOfflineStorageSoldaVoLoaderHelper(
    private val context: Context,
    soldaVoDataPath: String
) : INTOfflineSoldaVoLoaderHelper {

    /**
     * メインデータの取得に失敗したリクエストパラメータのリスト
     */
    private val unavailableMainParamList = mutableListOf<NTSoldaVoMainRequestParam>()

    /**
     * メインデータのキャッシュ
     */
    private val dataCache = CapacityLruCache<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo>(
        DEFAULT_CACHE_SIZE
    )

    /**
     * 通行規制データの検索
     */
    private val databaseProvider = NTOfflineStorageSoldaVoProvider(context, soldaVoDataPath)

    override fun destroy() {
        databaseProvider.destroy()
    }

    /**
     * True when NTNvMesh.getScale gives anything other than 3 or 4 for the mesh, or when an equal
     * param failed in an earlier loadMainInfoMap call; the list lookup relies on param equality.
     */
    override fun isUnavailableMainParam(param: NTSoldaVoMainRequestParam): Boolean {
        return !(NTNvMesh.getScale(param.meshName).let { it == 3 || it == 4 })
            || param in unavailableMainParamList
    }

    /**
     * The returned map holds only params that produced info, so three params with one failure give
     * a two-entry map. Nothing here consults the unavailable list, so a param that failed before
     * is queried again if it is passed in.
     */
    override fun loadMainInfoMap(requestParamList: List<NTSoldaVoMainRequestParam>): Map<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo> {
        val mainInfoMap = mutableMapOf<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo>()
        requestParamList.forEach { param ->
            // キャッシュを取得
            if (dataCache.containsKey(param)) {
                // A cache hit ends this param's work, so no database query runs for any param
                // already cached.
                dataCache[param]?.let { mainInfoMap[param] = it }
                return@forEach
            }

            // The provider returns null when the mesh has no rows or no usable geometry, and the
            // result is passed to createFromJson as it is.
            val geoJson = databaseProvider.findMainData(param)
            val regulationInfo = NTSoldaVoMainInfo.createFromJson(geoJson)
            if (regulationInfo == null) {
                unavailableMainParamList.add(param)
            } else {
                mainInfoMap[param] = regulationInfo
                // Only successful results are cached, so failures are tracked solely through the
                // unavailable list.
                dataCache[param] = regulationInfo
            }
        }
        return mainInfoMap
    }

    /**
     * Owns the SQLite helper for the database file and does all reading and JSON assembly; the
     * outer helper calls only findMainData and destroy.
     */
    internal class NTOfflineStorageSoldaVoProvider(context: Context, path: String) {
        /**
         * DBアクセス用のOpenHelper
         */
        private val openHelper: SQLiteOpenHelper

        /**
         * SQLite保護アクセス用のロック
         */
        private val lock: ReentrantLock

        init {
            // The given path names the directory, and the fixed file name is appended to it.
            val databasePath = File(path, DATABASE_FILENAME).path
            openHelper = NTOfflineStorageSoldaVoDatabase(context, databasePath)
            lock = ReentrantLock()
        }

        private fun createDateRangeProperty(recordData: NTOfflineStorageSoldaVoDBRecordData): Map<String, String>? {
            val start = recordData.startDay
            val end = recordData.endDay
            // Both bounds must be present and the pair must not be exactly 101 to 1231. For
            // example, start 315 and end 1031 give "0315" and "1031", while 101/1231 or any null
            // bound adds no date property.
            return if (start != null && end != null && !(start == 101 && end == 1231)) {
                mapOf(
                    START_KEY to "%04d".format(Locale.JAPAN, start),
                    END_KEY to "%04d".format(Locale.JAPAN, end)
                )
            } else null
        }

        private fun createDaysOfWeekProperty(recordData: NTOfflineStorageSoldaVoDBRecordData): List<String>? {
            // Splits the comma-separated codes and maps 0–7 to single-character day names,
            // dropping anything else, so "1,6,9" gives [月, 土]. There is no trimming, so a code
            // like " 2" is dropped too, and a null column gives null.
            return recordData.daysOfWeek?.split(",")?.mapNotNull { day ->
                return@mapNotNull when (day) {
                    "0" -> "日"
                    "1" -> "月"
                    "2" -> "火"
                    "3" -> "水"
                    "4" -> "木"
                    "5" -> "金"
                    "6" -> "土"
                    "7" -> "祝"
                    else -> null
                }
            }
        }

        private fun createGeoJsonFromRecordDataList(recordDataList: List<NTOfflineStorageSoldaVoDBRecordData>?): String? {
            if (recordDataList.isNullOrEmpty()) {
                return null
            }

            val features = mutableListOf<Any?>()
            recordDataList.forEach { recordData ->
                val baseFeature = mutableMapOf<String, Any?>()
                val mapType: Type = object : TypeReference<Map<String, Any>>() {}.type
                baseFeature[KEY_TYPE] = FEATURE
                // The line and point features of one record share this id and properties map;
                // HashMap(baseFeature) is a shallow copy, so both hold the same properties
                // instance.
                baseFeature[ID] = "regulation_id:${recordData.regulationID}"
                baseFeature[PROPERTIES] = createProperties(recordData)

                // 線情報をGeoJsonフォーマットに変換
                val multiLineStringGeometry = createMultiLineStringGeometry(recordData.lines)
                // Gson returns null for a null JSON string, which is how an empty lines column
                // ends up with no line feature.
                val lineStringGeometryHashMap = Gson().fromJson<Map<String?, Any?>?>(multiLineStringGeometry, mapType)
                if (lineStringGeometryHashMap != null) {
                    val lineFeature = HashMap(baseFeature)
                    lineFeature.put(GEOMETRY, lineStringGeometryHashMap)
                    features.add(lineFeature)
                }

                // 点情報をGeoJsonフォーマットに変換
                if (recordData.icons != null) {
                    // Points are optional. A record with null or empty icons contributes only its
                    // line feature, and one with empty lines can still contribute a point feature.
                    val multiPointGeometry = createMultiPointGeometry(recordData.icons)
                    val pointGeometryHashMap = Gson().fromJson<Map<String, Any?>?>(multiPointGeometry, mapType)
                    if (pointGeometryHashMap != null) {
                        val pointFeature = HashMap(baseFeature)
                        pointFeature[GEOMETRY] = pointGeometryHashMap
                        features.add(pointFeature)
                    }
                }
            }

            // Records can all lack usable geometry; the caller then sees the same null as for an
            // empty query.
            if (features.isEmpty()) {
                return null
            }

            // JSONに変換
            val featureCollection =  mutableMapOf<String, Any?>()
            featureCollection[KEY_TYPE] = FEATURE_COLLECTION
            featureCollection[FEATURES] = features
            val serializer = Gson()
            // Produces {"type":"FeatureCollection","features":[...]} with one or two features per
            // record, in record order.
            return serializer.toJson(featureCollection)
        }

        private fun createMultiLineStringGeometry(lines: String): String? {
            if (lines.isEmpty()) {
                return null
            }
            //バイナリデータの生成
            val linesBinary = Base64.decode(lines.trim(), Base64.DEFAULT).toString(Charsets.UTF_8)
            //GeoJsonでの使用に合わせてformat
            val linesFormat = linesBinary.replace("MULTILINESTRING(", "")
                .replace("))", ")")
                .replace("(", "[")
                .replace(")", "]")
                .replace(",", "],[")
                .replace(" ", ",")
            // The column is Base64 text decoded as UTF-8. The replacements expect decoded text
            // like "MULTILINESTRING((1 2,3 4),(5 6,7 8))" with no space after commas. Stripping
            // the prefix and the doubled close, swapping brackets, splitting pairs at commas and
            // turning spaces into commas gives [1,2],[3,4]],[[5,6],[7,8], which the outer [[ ]]
            // wraps into [[[1,2],[3,4]],[[5,6],[7,8]]].
            return "{\"type\":\"MultiLineString\",\"coordinates\":[[$linesFormat]]}"
        }

        private fun createMultiPointGeometry(icons: String?): String? {
            if (icons.isNullOrEmpty()) {
                return null
            }
            //バイナリデータの生成
            val iconsBinary = Base64.decode(icons.trim(), Base64.DEFAULT).toString(Charsets.UTF_8)
            //GeoJsonでの使用に合わせてformat
            val iconsFormat = iconsBinary.replace("MULTIPOINT", "")
                .replace("(", "[")
                .replace(")", "]")
                .replace(" ", ",")
            // Decoded text like "MULTIPOINT((1 2),(3 4))" becomes [[1,2],[3,4]], which is used
            // directly as the coordinates array with no extra wrapping.
            return "{\"type\":\"MultiPoint\",\"coordinates\":$iconsFormat}"
        }

        private fun createProperties(recordData: NTOfflineStorageSoldaVoDBRecordData): Map<String, Any?> {
            val properties = mutableMapOf<String, Any?>()
            properties[REGULATION_ID] = recordData.regType
            properties[REGULATION_NAME] = recordData.regName
            properties[CAR_TYPE] = recordData.carType
            // Each vehicle limit is written only when positive; a null, zero or negative value
            // leaves the key out rather than emitting 0.
            if (recordData.height != null && recordData.height!! > 0) {
                properties[HEIGHT] = recordData.height!!
            }
            if (recordData.width != null && recordData.width!! > 0) {
                properties[WIDTH] = recordData.width!!
            }
            if (recordData.weight != null && recordData.weight!! > 0) {
                properties[WEIGHT] = recordData.weight!!
            }
            if (recordData.length != null && recordData.length!! > 0) {
                properties[LENGTH] = recordData.length!!
            }
            if (recordData.maxLoad != null && recordData.maxLoad!! > 0) {
                properties[MAX_LOAD] = recordData.maxLoad!!
            }

            val daysOfWeek: List<String>? = createDaysOfWeekProperty(recordData)
            // An empty day list, for example when every code was unknown, leaves day_of_week out.
            if (daysOfWeek != null && daysOfWeek.isNotEmpty()) {
                properties[DAY_OF_WEEK] = daysOfWeek
            }
            val date: Map<String, String>? = createDateRangeProperty(recordData)
            if (date != null) {
                properties[DATE] = date
            }
            val time: Map<String, String>? = createTimeRangeProperty(recordData)
            if (time != null) {
                properties[TIME] = time
            }

            return properties
        }

        private fun createTimeRangeProperty(recordData: NTOfflineStorageSoldaVoDBRecordData): Map<String, String>? {
            // Prefers prevStartTime and nextEndTime, falling back to startTime and endTime
            // separately for each bound. For example, prev "22:00", start "06:00", next null and
            // end "08:00" give start "22:00" and end "08:00".
            val start = recordData.prevStartTime ?: recordData.startTime
            val end = recordData.nextEndTime ?: recordData.endTime
            return if (start != null && end != null && !(start == "00:00" && end == "23:59")) {
                // 0時開始、24時終了の場合はtimeキーを追加しない
                mapOf(START_KEY to start, END_KEY to end)
            } else null
        }

        private fun executeQuery(
            openHelper: SQLiteOpenHelper,
            query: String,
            meshName: String
        ): List<NTOfflineStorageSoldaVoDBRecordData> {
            val records = mutableListOf<NTOfflineStorageSoldaVoDBRecordData>()
            var cursor: Cursor? = null
            try {
                // The mesh name is the only bind argument, so the built query must contain exactly
                // one placeholder.
                cursor = openHelper.readableDatabase.rawQuery(query, arrayOf(meshName))
                while (cursor.moveToNext()) {
                    // Columns are read by position, 1 through 18, with column 0 unused, so the
                    // SELECT list from NTSoldaVoSQLBuilder must keep this order. regulationID,
                    // regType, regName and lines are read without null checks.
                    val regulationID = cursor.getInt(1)
                    val regType = cursor.getInt(2)
                    val regName = cursor.getString(3)
                    val carType = cursor.getNullableInt(4)
                    val height = cursor.getNullableFloat(5)
                    val width = cursor.getNullableFloat(6)
                    val weight = cursor.getNullableFloat(7)
                    val length = cursor.getNullableFloat(8)
                    val maxLoad = cursor.getNullableFloat(9)
                    val startDay = cursor.getNullableInt(10)
                    val endDay = cursor.getNullableInt(11)
                    val daysOfWeek = cursor.getNullableString(12)
                    val prevStartTime = cursor.getNullableString(13)
                    val startTime = cursor.getNullableString(14)
                    val nextEndTime = cursor.getNullableString(15)
                    val endTime = cursor.getNullableString(16)
                    val lines = cursor.getString(17)
                    val icons = cursor.getNullableString(18)

                    records.add(
                        NTOfflineStorageSoldaVoDBRecordData(
                            regulationID = regulationID,
                            regType = regType,
                            regName = regName,
                            carType = carType,
                            height = height,
                            width = width,
                            weight = weight,
                            length = length,
                            maxLoad = maxLoad,
                            startDay = startDay,
                            endDay = endDay,
                            daysOfWeek = daysOfWeek,
                            prevStartTime = prevStartTime,
                            startTime = startTime,
                            nextEndTime = nextEndTime,
                            endTime = endTime,
                            lines = lines,
                            icons = icons
                        )
                    )
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            // Any exception while opening or reading ends the loop and is dropped, so an error
            // partway returns the rows built so far and an earlier one returns an empty list.
            return records
        }

        fun destroy() {
            // getWritableDatabase opens the database if it is not open yet, and then it is closed.
            // This runs under the lock, and any failure is ignored.
            lock.withLock {
                try {
                    openHelper.writableDatabase.close()
                } catch (e: Exception) {
                }
            }
        }

        /**
         * 通行規制メインデータの取得
         */
        fun findMainData(param: NTSoldaVoMainRequestParam): String? {
            // メインデータのクエリを実行
            val query = NTSoldaVoSQLBuilder.buildRegulationQuery(param)
            // The query text is built from the whole param, while only meshName is bound as an
            // argument.
            val records = executeQuery(openHelper, query, param.meshName)
            return createGeoJsonFromRecordDataList(records)
        }

        companion object {
            /**
             * SQLiteアクセス用のDB
             */
            private const val DATABASE_FILENAME = "road_regulation.db"

            // JsonKey
            private const val KEY_TYPE = "type"
            internal const val GEOMETRY = "geometry"
            private const val ID = "id"
            private const val FEATURE = "Feature"
            private const val FEATURE_COLLECTION = "FeatureCollection"
            private const val FEATURES = "features"
            private const val PROPERTIES = "properties"
            private const val REGULATION_ID = "regulation_id"
            private const val REGULATION_NAME = "regulation_name"
            private const val CAR_TYPE = "car_type"
            private const val HEIGHT = "height"
            private const val WIDTH = "width"
            private const val WEIGHT = "weight"
            private const val LENGTH = "length"
            private const val MAX_LOAD = "max_load"
            private const val DAY_OF_WEEK = "day_of_week"
            /**
             * Unlike the other keys, these four are visible outside the provider.
             */
            const val DATE = "date"
            const val TIME = "time"
            const val START_KEY = "start"
            const val END_KEY = "end"
        }
    }

    companion object {
        /** Lruキャッシュの容量 */
        private const val DEFAULT_CACHE_SIZE = 1000
    }
}
