package repository

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.value.ContentsResponse
import com.sysazo.value.LanraZoItems
import com.sysazo.value.LanraZoValue
import com.sysazo.value.LanraZoValueList
import com.sysazo.value.MyAreaValue
import com.sysazo.value.SpotAutoCompleteValue
import com.sysazo.value.SpotCountItem
import com.sysazo.value.SpotInfo
import com.sysazo.value.SpotValue
import com.sysazo.value.SpotValueList
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The car app's spots: searches, details and auto-complete come from the app's spot API (the
 * same paths the phone's SpotApi and AutocompleteApi use), read into the car screens' values; the
 * home area, saved spots and folders are the phone's own, read from its my-data store
 * (LanraZoHistoryRepository in the application's Kodein: the phone's MyDataUseCase needs the phone
 * screen's map controller, which the car has not). Failures, from the server or the local data,
 * reach the caller as exceptions.
 */
class SpotRepository(context: Context) {

    private val kodein = (context.applicationContext as KodeinAware).kodein
    private val appUrls: AppUrls by lazy { kodein.direct.instance<AppUrls>() }
    private val myData: LanraZoHistoryRepository by lazy { kodein.direct.instance<LanraZoHistoryRepository>() }

    /** The spot list as the server sends it: each item is one spot. */
    private class SpotItems(val count: SpotCountItem? = null, val items: List<SpotValue>? = null)

    /** Free-word spot search; null when the server sent no items. */
    suspend fun searchSpots(word: String, resultCount: Int): List<SpotInfo>? =
        getSpotList(mapOf("add" to "detail", "word" to word, "offset" to "0", "limit" to resultCount.toString()))?.items

    /** Spots of one category around the location, the distance counted in their order. */
    suspend fun searchSpots(categoryCode: String, location: NTGeoLocation, resultCount: Int): SpotValueList? =
        getSpotList(
            mapOf(
                "add" to "detail",
                "category" to categoryCode,
                "coord" to "${location.latitudeMillSec},${location.longitudeMillSec}",
                "consider-distance-score" to "true",
                "offset" to "0",
                "limit" to resultCount.toString()
            )
        )

    /** The detail of one spot; null when the code matched nothing. */
    suspend fun getSpotInfo(code: String): SpotInfo? =
        get(SPOT_PATH, mapOf("add" to "detail", "code" to code), SpotItems::class.java)
            ?.items?.firstOrNull()?.let { spot -> SpotInfo().apply { this.spot = spot } }

    /** Spot name completion around the given position (milliseconds of arc). */
    suspend fun fetchAutoComplete(word: String, lat: String, lon: String): SpotAutoCompleteValue? =
        get(
            "$SPOT_PATH/autocomplete",
            mapOf(
                "word-match" to "partial",
                "category-limit" to "5",
                "consider-distance-score" to "true",
                "word" to word,
                "spot-limit" to AUTO_COMPLETE_LIMIT.toString(),
                "coord" to "$lat,$lon"
            ),
            SpotAutoCompleteValue::class.java
        )

    /** The registered home area; the list is empty when none is registered. */
    suspend fun fetchMyAreas(): ContentsResponse<MyAreaValue> =
        ContentsResponse(
            listOfNotNull(
                myData.getHome().getOrThrow()?.takeIf { it.isValid() }?.let {
                    MyAreaValue(
                        className = it.className.orEmpty(),
                        areaName = it.areaName.orEmpty(),
                        areaLat = it.areaLat ?: 0,
                        areaLon = it.areaLon ?: 0
                    )
                }
            )
        )

    /** The home contents shown above the saved spots: the registered home area. */
    suspend fun fetchContents(): ContentsResponse<MyAreaValue> = fetchMyAreas()

    /** The saved spots, newest first, at most [limit] of them. */
    suspend fun fetchMySpots(limit: Int): LanraZoValueList {
        val spots = myData.getLanraZoAll().getOrThrow().orEmpty().map { it.toLanraZo() }
        return LanraZoValueList().apply {
            items = LanraZoItems().apply {
                count = spots.size
                newestSpots = spots.sortedByDescending { it.updateTime ?: it.registerTime.orEmpty() }
                    .take(limit)
                    .map { it.toValue() }
            }
        }
    }

    /** All saved spots grouped by their folders, in folder order. */
    suspend fun fetchLanraZoList(excludeUndefined: Boolean): LanraZoValueList {
        // The unclassified folder ("0") leads, as the phone's folder list puts it, unless excluded.
        val folders = myData.selectMyFolderAll().getOrThrow().orEmpty().map { it.toMyFolder() }
            .filterNot { it.folderId.isNullOrEmpty() }
            .let { if (excludeUndefined) it else listOf(MyFolder(folderName = "未分類", folderId = "0")) + it }
        val savedSpots = myData.getLanraZoAll().getOrThrow().orEmpty().map { it.toLanraZo() }
        val byFolder = folders.map { folder ->
            LanraZoItems.AllLanraZo().apply {
                folderId = folder.folderId
                folderName = folder.folderName
                spots = savedSpots.filter { it.folderId == folder.folderId }.map { it.toValue() }
            }
        }
        return LanraZoValueList().apply {
            items = LanraZoItems().apply {
                count = savedSpots.size
                allSpots = byFolder
                mySpots = byFolder
            }
            mergedLanraZo = LanraZoValueList.createMergedLanraZo(byFolder)
        }
    }

    private fun LanraZo.toValue(): LanraZoValue = LanraZoValue().also {
        it.key = key
        it.name = name
        it.latitude = lat ?: 0
        it.longitude = lon ?: 0
        it.address = address
        it.phone = tel
        it.note = note
        it.folderId = folderId
        it.provId = provId
        it.spotId = spotId
        it.nodeId = nodeId
    }

    private suspend fun getSpotList(params: Map<String, String>): SpotValueList? =
        get("$SPOT_PATH/list", params, SpotItems::class.java)?.let { response ->
            SpotValueList().apply {
                count = response.count
                items = response.items?.mapTo(ArrayList()) { spot -> SpotInfo().apply { this.spot = spot } }
            }
        }

    private suspend fun <T> get(path: String, params: Map<String, String>, type: Class<T>): T? =
        AppApiClient.get(appUrls.baseUrl, path, params, type, gson)

    private companion object {
        private const val SPOT_PATH = "mocha/spot"
        /** The API's largest spot-limit for auto-complete. */
        private const val AUTO_COMPLETE_LIMIT = 10
        /** The API's keys are snake_case, as address_name for addressName. */
        private val gson: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }
}
