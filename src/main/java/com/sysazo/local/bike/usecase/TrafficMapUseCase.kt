/*
 * Wraps a traffic map repository for callers, mostly passing calls through while adding threading
 * and data conversion. Rx streams subscribe on the io scheduler and deliver results on the Android
 * main thread. Traffic state lists are turned into drawable shapes grouped by time, and IC/SAPA
 * circles are merged with the highway gateway records for their path code. The draw conversion
 * calls the repository again to look up colours, shapes and IC positions, so it depends on local
 * data being available.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.sapa.SapaInfo
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.bike.data.trafficmap.area.TrafficMapAreaInfo
import com.sysazo.local.bike.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapNearIc
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapInfo
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.bike.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDrawIcon
import com.sysazo.local.bike.data.trafficmap.states.TrafficMapState
import com.sysazo.local.bike.infra.TrafficMapRepository
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.sysazo.local.bike.infra.net.response.CallResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The injected dispatcher is used only by getTrafficMapIcSapaList; the other suspend functions run
 * in the caller's context.
 */
class TrafficMapUseCase(
    private val repository: TrafficMapRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    fun clearLocalData() = repository.clearLocalData()

    fun readConfig(density: Float) = repository.readConfig(density)

    /**
     * Subscribing on io and observing on the main thread means completion or error reaches
     * subscribers on the main thread.
     */
    fun downloadImage(density: Float): Completable = repository.downloadImage(density)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    suspend fun getTrafficMapIcSapaList(
        areaCode: String,
    ): List<TrafficMapIcSapa>? = withContext(dispatcher) {
        // Only the text before the first dot is used, so "13.1" becomes "13"; a code with no dot
        // is used whole.
        val androidAreaCode = areaCode.split(".")[0]
        // An unknown area tag yields null rather than an empty list, letting callers tell the two
        // cases apart.
        val areaTag = repository.getAreaTag(androidAreaCode) ?: return@withContext null

        // Circles whose gateway lookup does not return Success are dropped, not reported as
        // errors.
        return@withContext repository.getTrafficMapIcInfoList(areaTag)
            .mapNotNull { circle ->
                when (val result = repository.getTrafficMapHighwayGatewayFromPathCode(circle.pathCode)) {
                    is CallResult.Success -> createTrafficMapIcSapa(circle, result.value)
                    else -> null
                }
            }
            .toList()
    }

    suspend fun getTrafficMapIcSapa(pathCode: String): CallResult<TrafficMapIcSapa>? {
        // A failed or non-Success IC lookup becomes an Error with an empty Exception, so the cause
        // is not passed on.
        val circle = (repository.getTrafficMapIcInfo(pathCode) as? CallResult.Success)?.value
            ?: return CallResult.Error(Exception())

        return when (val result = repository.getTrafficMapHighwayGatewayFromPathCode(pathCode)) {
            is CallResult.Success -> CallResult.Success(createTrafficMapIcSapa(circle, result.value))
            else -> CallResult.Error(Exception())
        }
    }

    /**
     * False when no parameter or area config exists for the code, as well as when the tag differs.
     */
    fun isWholeAreaCode(areaCode: String): Boolean =
        repository.getParameter(areaCode)?.areaConfig?.areaTag == TAG_ZENKOKU

    /**
     * The three traffic fetches share one pipeline: toDrawShape runs after subscribeOn(io) and
     * before observeOn(main), and the result reaches subscribers on the main thread. The serial is
     * the first non-null one among the states, then the stored serial, then an empty string.
     */
    fun trafficInfo(areaCode: String, baseTime: String): Single<TrafficMapInfo> =
        repository.trafficInfo(areaCode, baseTime)
            .map(this::toDrawShape)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun trafficRealTimeInfo(areaCode: String): Single<TrafficMapInfo> =
        repository.trafficRealTimeInfo(areaCode)
            .map(this::toDrawShape)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun trafficRealTimeVicsInfo(areaCode: String): Single<TrafficMapInfo> =
        repository.trafficRealTimeVicsInfo(areaCode)
            .map(this::toDrawShape)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAreaParameterList(areaTag: String): List<TrafficMapParameter> =
        repository.getParameterList(areaTag)

    fun getAreaParameter(areaCode: String): TrafficMapParameter? =
        repository.getParameter(areaCode)

    fun getAreaNameMap(): Map<String, String> = repository.getAreaNameMap()

    fun serial(): String? = repository.getSerial()

    /**
     * A stored empty string counts as having no serial.
     */
    fun hasSerial(): Boolean = !repository.getSerial().isNullOrEmpty()

    suspend fun getCurrentAreaFromLatLon(lat: Int, lon: Int): CallResult<TrafficMapAreaInfo> =
        repository.getCurrentAreaFromLatLon(lat, lon)

    suspend fun fetchTrafficTextInfoList(pathCodeList: List<String>): CallResult<List<TrafficInfo>> =
        repository.fetchTrafficTextInfoList(pathCodeList)

    suspend fun fetchTrafficTextInfoList(pathCodes: String): CallResult<List<TrafficInfo>> =
        repository.fetchTrafficTextInfoList(pathCodes)

    suspend fun fetchSapaInfo(id: String, add: String?): CallResult<List<SapaInfo>> =
        repository.fetchSapaInfo(id, add)

    /**
     * Uses the same io-to-main threading as the traffic fetches.
     */
    fun currentPosition(
        meshNo: Long,
        linkNo: Long,
    ): Single<List<TrafficMapCurrent>> = repository.currentPosition(meshNo, linkNo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    suspend fun searchRegulationAccident(area: String): CallResult<List<TrafficMapAccidentInfo>> =
        repository.searchRegulationAccident(area)

    suspend fun fetchNearIc(lat: Int, lon: Int): CallResult<TrafficMapNearIc?> =
        repository.fetchNearIc(lat, lon)

    /** データの変換メソッド *********************************************************************/

    /**
     * SAPA生成
     */
    private fun createTrafficMapIcSapa(
        circle: TrafficMapShapeCircle,
        gateway: List<TrafficMapHighwayGateway>?,
    ): TrafficMapIcSapa = TrafficMapIcSapa(
        id = circle.id,
        pathCode = circle.pathCode,
        areaTag = circle.areaTag,
        cx = circle.cx.toInt(),
        cy = circle.cy.toInt(),
        r = circle.r.toInt(),
        type = circle.type,
        sapaInfo = circle.sapa_info,
        icInfoList = gateway?.map { item ->
            TrafficMapCircleIcInfo(
                icId = item.icId,
                pathCode = item.circlePathCode,
                icName = item.icName,
                icNameEn = item.icNameEn,
                icRuby = item.icRuby,
                isIcIn = item.isEntranceIc,
                isIcOut = item.isExitIc,
                lat = item.lat,
                lon = item.lon,
                roadName = item.roadName,
                roadNameEn = item.roadNameEn,
            )
        }
    )

    /**
     * 描画Shapeに変換
     */
    private fun toDrawShape(stateList: List<TrafficMapState>): TrafficMapInfo =
        TrafficMapInfo(
            serial = stateList.firstNotNullOfOrNull { it.serial } ?: repository.getSerial() ?: "",
            drawShapeMap = toDrawShapeMap(stateList)
        )

    /**
     * A state's time string is picked by priority, then parsed; states with no time or an
     * unparseable one are dropped. Because toMap keeps the last value for a key, two states that
     * produce the same TrafficMapTime keep only the later state's shapes.
     */
    private fun toDrawShapeMap(
        stateList: List<TrafficMapState>,
    ): Map<TrafficMapTime, List<TrafficMapDraw>> = stateList
        .asSequence()
        .mapNotNull { state -> pairByPredictedOrRealTime(state) }
        .mapNotNull(::toDateStatePair)
        .map(::buildDrawShapePair)
        .toMap()

    private fun buildDrawShapePair(
        pair: Pair<Date, TrafficMapState>
    ): Pair<TrafficMapTime, List<TrafficMapDraw>> {
        val (date, state) = pair

        // Uses the same priority order as pairByPredictedOrRealTime, so the type always matches
        // the string that produced the date.
        val dateType = when {
            !state.predictedTime.isNullOrEmpty() -> TrafficMapDateType.Prediction
            !state.realTime.isNullOrEmpty() -> TrafficMapDateType.Real
            else -> TrafficMapDateType.Past
        }

        val list = state.items.flatMap { path ->
            val color = repository.statusColor(path.condition.code)
            // Each code must parse as an Int, otherwise a NumberFormatException ends the
            // conversion. Chunking means each shape lookup gets at most 100 codes, for example 250
            // codes become lookups of 100, 100 and 50.
            val codeList = toIntList(path.pathCodes).chunked(100)

            // Line and polyline shapes are fetched for the same chunks, and both are coloured by
            // the path's condition code.
            val shapeLine = codeList.flatMap { repository.getShapeLine(it) }
            val lineList = shapeLine.map {
                it.convert(color, path.condition.code)
            }

            val shapePolyline = codeList.flatMap { repository.getShapePolyline(it) }
            val polylineList = shapePolyline.map {
                it.convert(color, path.condition.code)
            }

            // Entrance regulation, exit regulation and road closed paths also get one icon per
            // path code that has IC info.
            if (path.condition.code in listOf(CODE_ENTRANCE_REGULATION, CODE_EXIT_REGULATION, CODE_ROAD_CLOSED)) {
                // This iterates the original string codes, so icons keep the code exactly as
                // received.
                val iconList = path.pathCodes.mapNotNull { pathCode ->
                    val ic = repository.getTrafficMapIcInfoWithRx(pathCode)
                    // Codes with no IC info are skipped; cx and cy must be integer strings or
                    // parseInt throws.
                    ic?.let {
                        TrafficMapDrawIcon(
                            pathCode = pathCode,
                            code = path.condition.code,
                            name = path.condition.name,
                            cx = Integer.parseInt(ic.cx),
                            cy = Integer.parseInt(ic.cy)
                        )
                    }
                }
                // The per-path result keeps lines first, then polylines, then icons, and flatMap
                // concatenates paths in item order.
                lineList + polylineList + iconList
            } else {
                lineList + polylineList
            }
        }

        return TrafficMapTime(dateType, date) to list
    }

    private fun toIntList(codeList: List<String>): List<Int> = codeList.map { it.toInt() }

    companion object {
        private const val TAG_ZENKOKU = "zenkoku"

        /**
         * 規制を示す情報
         */
        private const val CODE_ENTRANCE_REGULATION = "35"
        private const val CODE_EXIT_REGULATION = "36"
        private const val CODE_ROAD_CLOSED = "34"

        /**
         * Predicted time wins over real time, which wins over past time; null is returned only
         * when predicted and real are empty or null and past time is null.
         */
        private fun pairByPredictedOrRealTime(
            state: TrafficMapState
        ): Pair<String, TrafficMapState>? {
            val time = if (!state.predictedTime.isNullOrEmpty()) {
                state.predictedTime
            } else if (!state.realTime.isNullOrEmpty()) {
                state.realTime
            } else {
                state.pastTime
            } ?: return null
            return time to state
        }

        private fun toDateStatePair(
            pair: Pair<String, TrafficMapState>
        ): Pair<Date, TrafficMapState>? {
            val (time, state) = pair
            // A string that DATETIME_WITH_T cannot parse gives null, which drops the state from
            // the map.
            val date = DateFormat.DATETIME_WITH_T.toDate(time) ?: return null
            return date to state
        }
    }
}
