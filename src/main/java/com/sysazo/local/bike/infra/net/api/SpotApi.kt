package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.net.response.Items
import com.sysazo.local.bike.infra.net.response.contents.ShortUrlResponse
import com.sysazo.local.bike.infra.net.response.peltaria.AddressCountResponse
import com.sysazo.local.bike.infra.net.response.peltaria.EventSpotResponse
import com.sysazo.local.bike.infra.net.response.peltaria.PoiTypeResponse
import com.sysazo.local.bike.infra.net.response.peltaria.SpotDetailResponse
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import mz.z_2
import pz.f_2
import pz.t_2
import yw.u_2

/**
 * Public, unlike the other paths here, so it is visible outside this file.
 */
const val SPOT_PATH = "mocha/spot"
private const val GAS_STATION_PATH = "mocha/gasstation"
private const val GOURMET_LIST_PATH = "mocha/gourmet/list"

interface SpotApi {

    @f_2(value = SPOT_PATH)
    fun searchSpotDetail(
        @t_2("add") add: String,
        @t_2("code") code: String,
        @t_2("time") time: String,
        @t_2("from") from: String?,
    ): u_2<SpotDetailResponse>

    /**
     * Same path and parameters as searchSpotDetail, with only the return wrapper differing, so
     * change both together.
     */
    @f_2(value = SPOT_PATH)
    suspend fun searchSpotDetailCoroutine(
        @t_2("add") add: String,
        @t_2("code") code: String,
        @t_2("time") time: String,
        @t_2("from") from: String?,
    ): z_2<Items<Spot>>

    /**
     * Resolves to "mocha/spot/count/address".
     */
    @f_2(value = "$SPOT_PATH/count/address")
    fun searchSpotCountAddress(
        @t_2("address") address: String,
        @t_2("word") word: String,
        @t_2("category") category: String,
    ): u_2<AddressCountResponse>

    /**
     * The add value is fixed in the path. The nullable filters may be passed as null.
     */
    @f_2(value = "$GAS_STATION_PATH/list?add=detail.partnership.opening_hours")
    fun searchGasStationList(
        @t_2("address") addressCode: String,
        @t_2("coord") coord: String,
        @t_2("category") category: String,
        @t_2("type") type: String,
        @t_2("option") option: String,
        @t_2("limit") limit: Int,
        @t_2("radius") radius: Int?,
        @t_2("shape-coord") shapeCoord: String?,
        @t_2("sort") sort: String?,
        @t_2("price-type-filter") priceTypeFilter: String?,
        @t_2("gas-price-max-age") gasPriceMaxAge: Int?,
        @t_2("gas-price-exclude-no-value") gasPriceExcludeNoValue: Boolean?,
    ): u_2<SpotResponse>

    @f_2(value = "$SPOT_PATH?")
    fun searchSimpleSpotDetailList(
        @t_2("code") code: String,
        @t_2("type") type: String,
        @t_2("lang") lang: String,
    ): u_2<SpotDetailResponse>

    /**
     * Width, distance and limit are fixed at 200, 6000 and 20 here, against 75, 60000 and 50 in
     * searchSpotListLine.
     */
    @f_2(value = "mocha/spot/list/route?add=detail&width=200&distance=6000&limit=20")
    suspend fun searchRestingSpotListLine(
        @t_2("id") routeId: String,
        @t_2("from-subroute") subRouteIndex: Long,
        @t_2("from-link") linkIndex: Long,
        @t_2("from-coord") coordIndex: Long,
        @t_2("category") category: String = SPOT_LIST_DEFAULT_CATEGORY,
    ): SpotResponse

    @f_2(value = "mocha/spot/list/route?add=detail&width=75&distance=60000&limit=50")
    fun searchSpotListLine(
        @t_2("id") routeId: String,
        @t_2("from-subroute") subRouteIndex: Long,
        @t_2("from-link") linkIndex: Long,
        @t_2("from-coord") coordIndex: Long,
        @t_2("word") word: String = SPOT_LIST_DEFAULT_WORD,
        @t_2("category") category: String = SPOT_LIST_DEFAULT_CATEGORY,
        @t_2("tag") tag: String = SPOT_LIST_DEFAULT_TAG,
        @t_2("category-filter") categoryFilter: String = SPOT_LIST_DEFAULT_CATEGORY_FILTER,
    ): u_2<SpotResponse>

    /**
     * Unlike searchSpotList, without-children and reduce-redundant-relations are fixed to true in
     * the path, and include-any-tags is never sent.
     */
    @f_2(value = "$SPOT_PATH/list?without-children=true&reduce-redundant-relations=true")
    suspend fun searchSpotListCoroutine(
        @t_2("add") add: String,
        @t_2("word") word: String = SPOT_LIST_DEFAULT_WORD,
        @t_2("category") categoryCode: String = SPOT_LIST_DEFAULT_CATEGORY,
        @t_2("address") address: String = SPOT_LIST_DEFAULT_ADDRESS,
        @t_2("tag") tag: String = SPOT_LIST_DEFAULT_TAG,
        @t_2("coord") coord: String = SPOT_LIST_DEFAULT_COORD,
        @t_2("consider-distance-score") considerDistanceScore: Boolean = SPOT_LIST_DEFAULT_CONSIDER_DISTANCE_SCORE,
        @t_2("radius") radius: Int?,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("category-filter") categoryFilter: String = SPOT_LIST_DEFAULT_CATEGORY_FILTER,
    ): SpotResponse

    /**
     * radius is nullable but has no default, so every caller must pass it, null included.
     */
    @f_2(value = "$SPOT_PATH/list")
    fun searchSpotList(
        @t_2("add") add: String,
        @t_2("word") word: String = SPOT_LIST_DEFAULT_WORD,
        @t_2("category") categoryCode: String = SPOT_LIST_DEFAULT_CATEGORY,
        @t_2("address") address: String = SPOT_LIST_DEFAULT_ADDRESS,
        @t_2("tag") tag: String = SPOT_LIST_DEFAULT_TAG,
        @t_2("coord") coord: String = SPOT_LIST_DEFAULT_COORD,
        @t_2("consider-distance-score") considerDistanceScore: Boolean = SPOT_LIST_DEFAULT_CONSIDER_DISTANCE_SCORE,
        @t_2("radius") radius: Int?,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("category-filter") categoryFilter: String = SPOT_LIST_DEFAULT_CATEGORY_FILTER,
        @t_2("include-any-tags") includeAnyTags: String = SPOT_LIST_DEFAULT_INCLUDE_ANY_TAGS,
    ): u_2<SpotResponse>

    /**
     * The add set and both flags are fixed in the path. Only phone, offset and limit vary.
     */
    @f_2(value = "$SPOT_PATH/list?add=detail.realtime_status.ticket_sales.mileage.partnership.opening_hours&without-children=true&reduce-redundant-relations=true")
    fun searchSpotListByPhoneNumber(
        @t_2("phone") phone: String = SPOT_LIST_DEFAULT_WORD,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): u_2<SpotResponse>

    @f_2(value = "$SPOT_PATH?type=event")
    fun searchEvent(
        @t_2("code") code: String,
        @t_2("from") from: String?,
    ): u_2<EventSpotResponse>

    /**
     * Option, add, sort and recommend-order are fixed in the path. Only coord, limit and radius
     * vary, and radius is required here.
     */
    @f_2("$GOURMET_LIST_PATH?option=coupon&add=detail&sort=recommend&recommend-order=affiliate")
    fun searchGourmetList(
        @t_2("coord") coord: String,
        @t_2("limit") limit: Int,
        @t_2("radius") radius: Int,
    ): u_2<SpotResponse>

    /**
     * lat and lon are Int, so fractional coordinates must be converted before the call.
     */
    @f_2(value = "url/shorturl/create")
    fun getShortUrl(
        @t_2("provId") provId: String?,
        @t_2("spotId") spotId: String?,
        @t_2("lat") lat: Int,
        @t_2("lon") lon: Int,
        @t_2("name") name: String?,
    ): u_2<ShortUrlResponse>

    @f_2("mocha/poi/type/estimate")
    fun estimatePoiType(
        @t_2("word") word: String,
        @t_2("model") model: String,
    ): u_2<PoiTypeResponse>

    /**
     * These defaults are shared by every list call, so changing one changes all of them.
     */
    companion object {
        const val SPOT_LIST_DEFAULT_WORD = ""
        const val SPOT_LIST_DEFAULT_CATEGORY = ""
        const val SPOT_LIST_DEFAULT_ADDRESS = ""
        const val SPOT_LIST_DEFAULT_TAG = ""
        const val SPOT_LIST_DEFAULT_COORD = ""
        // This is the only non-string default. Distance scoring stays on unless a caller passes
        // false.
        const val SPOT_LIST_DEFAULT_CONSIDER_DISTANCE_SCORE = true
        const val SPOT_LIST_DEFAULT_CATEGORY_FILTER = ""
        const val SPOT_LIST_DEFAULT_INCLUDE_ANY_TAGS = ""
    }
}
