/*
 * Sends POI search activity as an analytics event. Both public logging methods build a KFDataPoi
 * from a selected candidate plus the first five spots, then hand it to sendPoiSearchLog.
 * sendPoiSearchLog adds the keyword's word count, a timestamp, the coordinate and a device id,
 * serializes the payload to JSON with Moshi and dispatches it as a POI_SEARCH event. Any exception
 * along that path is dropped, so logging never interrupts the caller.
 */
package app.bike.badge

import app.analytics.EventDispatcher
import android.content.Context
import com.sysazo.local.bike.analytics.data.kinesis.KFDataCandidate
import com.sysazo.local.bike.analytics.data.kinesis.KFDataPoi
import com.sysazo.local.bike.analytics.data.kinesis.KFDataSelectedSpot
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.Spot
import event.AnalyticsAction
import event.AnalyticsEvent
import event.AnalyticsEventType
import com.sysazo.uuid.UuidManager as Analytics
import app.resource4.StringResources
import java.util.Date

/**
 * POI（スポット）検索操作を Analytics へ送信するためのヘルパー。
 */
internal object PoiSearchLogger {

    /** ペイロード（[KFDataSelectedSpot]）を JSON 化するための adapter 起点。 */
    private val moshi =
        com.squareup.moshi.Moshi.Builder().apply {
            // The reflection factory lets Moshi serialize the Kotlin data classes without
            // generated adapters.
            add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
        }.build()

    /**
     * 検索語にマッチしたスポット一覧（先頭5件）を Analytics へ送信する。
     *
     * 選択前のため選択スポットは空、選択位置は 0 を渡す。
     */
    fun logAutocompleteSpots(
        context: Context,
        spotList: List<Spot>,
        keyword: String?,
        coordinate: Coord?,
    ) {
        // Before a choice is made, the selected candidate carries null code and name.
        val selectedSpot = KFDataCandidate(
            null,
            null,
        )
        // Only the first five spots, in list order, are sent as candidates.
        val spots = spotList.take(5).map { spot ->
            KFDataCandidate(
                spot.code,
                spot.name,
            )
        }

        sendPoiSearchLog(
            context = context,
            keyword = keyword,
            selectedSpotIndex = 0,
            peltaRiaType = "spot",
            poi = KFDataPoi(selectedSpot, spots),
            coordinate = coordinate,
            screen = "autocomplete",
        )
    }

    /**
     * ユーザーが実際に選択したスポット（[selectedSpot]）を記録する。
     * [spotList] における選択スポットの位置（1始まり、見つからなければ 0）と
     * 先頭5件の候補も送信する。
     */
    fun logSelectedSpot(
        context: Context,
        selectedSpot: Spot?,
        spotList: List<Spot>,
        keyword: String?,
        coordinate: Coord?,
    ) {
        // indexOfFirst uses equality and returns -1 when the spot is absent or null, so the index
        // sent below is 0 in that case. Example: a match at position 6 sends 7, even though only
        // five candidates are listed.
        val spotIndex = spotList.indexOfFirst { it == selectedSpot }
        val selectedSpotData = KFDataCandidate(
            selectedSpot?.code,
            selectedSpot?.name,
        )
        val spots = spotList.take(5).map { spot ->
            KFDataCandidate(
                spot.code,
                spot.name,
            )
        }

        sendPoiSearchLog(
            context = context,
            keyword = keyword,
            selectedSpotIndex = spotIndex + 1,
            peltaRiaType = "spot",
            poi = KFDataPoi(selectedSpotData, spots),
            coordinate = coordinate,
            screen = "autocomplete",
        )
    }

    fun sendPoiSearchLog(
        context: Context,
        keyword: String?,
        selectedSpotIndex: Int,
        peltaRiaType: String,
        poi: KFDataPoi,
        coordinate: Coord?,
        screen: String,
    ) {
        // Adapter creation, serialization and dispatch all sit inside this try, so a failure in
        // any of them only skips this event.
        try {
            val adapter = moshi.adapter<KFDataSelectedSpot>(
                KFDataSelectedSpot::class.java,
                com.squareup.moshi.internal.Util.NO_ANNOTATIONS,
                null,
            )
            // Splits on runs of whitespace, so "tokyo  station" counts 2; a null keyword counts 0.
            val searchWords = keyword?.split(Regex("\\s+"))?.size ?: 0
            val payload = KFDataSelectedSpot(
                keyword,
                searchWords,
                selectedSpotIndex,
                peltaRiaType,
                poi,
                DateFormat.DATETIME_RFC3339.toString(Date()),
                coordinate?.toStringLatLon(),
                screen,
                uniqueId(context),
            )

            val log = AnalyticsEvent(
                AnalyticsEventType.POI_SEARCH,
                adapter.toJson(payload),
                AnalyticsAction.POI_SEARCH_IMPROVE,
            )
            EventDispatcher.dispatch(context, log)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * The id comes from UuidManager, with the identification string resource as its second
     * argument.
     */
    private fun uniqueId(context: Context): String =
        Analytics.getUniversallyUniqueId(context, context.getString(StringResources.identification))
}
