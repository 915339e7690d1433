/*
 * Declares the Retrofit endpoints for spot lookups: single spot details, spot, gas station and
 * gourmet lists, counts by address, spots along a route, events, short share URLs and POI type
 * estimates. Several requests exist twice, once returning an RxJava Single and once as a
 * suspending call, and most share their path through the constants above the interface. Fixed
 * query values are written into the paths, while the companion object supplies the defaults used
 * when callers leave list filters out.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.net.response.Items
import com.sysazo.local.bike.infra.net.response.contents.ShortUrlResponse
import com.sysazo.local.bike.infra.net.response.peltaria.AddressCountResponse
import com.sysazo.local.bike.infra.net.response.peltaria.EventSpotResponse
import com.sysazo.local.bike.infra.net.response.peltaria.PoiTypeResponse
import com.sysazo.local.bike.infra.net.response.peltaria.SpotDetailResponse
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Public, unlike the two private paths below, so code outside this file can use it too; most spot
 * requests here build their path from it by string templates.
 */
const val SPOT_PATH = "mocha/spot"
private const val GAS_STATION_PATH = "mocha/gasstation"
private const val GOURMET_LIST_PATH = "mocha/gourmet/list"

interface SpotApi {

    /**
     * Returns one spot's details through a Single; add, code and time are always sent, while a
     * null from is dropped from the query.
     */
    @GET(value = SPOT_PATH)
    fun searchSpotDetail(
        @Query("add") add: String,
        @Query("code") code: String,
        @Query("time") time: String,
        @Query("from") from: String?,
    ): Single<SpotDetailResponse>

    /**
     * Same request as searchSpotDetail but suspending, parsed as an item list and wrapped in
     * Response so the caller reads the status code and body itself.
     */
    @GET(value = SPOT_PATH)
    suspend fun searchSpotDetailCoroutine(
        @Query("add") add: String,
        @Query("code") code: String,
        @Query("time") time: String,
        @Query("from") from: String?,
    ): Response<Items<Spot>>

    @GET(value = "$SPOT_PATH/count/address")
    fun searchSpotCountAddress(
        @Query("address") address: String,
        @Query("word") word: String,
        @Query("category") category: String,
    ): Single<AddressCountResponse>

    /**
     * The add value is fixed in the path; the six non-null arguments are always sent, while
     * radius, shapeCoord, sort and the gas price options are omitted from the URL when null.
     */
    @GET(value = "$GAS_STATION_PATH/list?add=detail.partnership.opening_hours")
    fun searchGasStationList(
        @Query("address") addressCode: String,
        @Query("coord") coord: String,
        @Query("category") category: String,
        @Query("type") type: String,
        @Query("option") option: String,
        @Query("limit") limit: Int,
        @Query("radius") radius: Int?,
        @Query("shape-coord") shapeCoord: String?,
        @Query("sort") sort: String?,
        @Query("price-type-filter") priceTypeFilter: String?,
        @Query("gas-price-max-age") gasPriceMaxAge: Int?,
        @Query("gas-price-exclude-no-value") gasPriceExcludeNoValue: Boolean?,
    ): Single<SpotResponse>

    @GET(value = "$SPOT_PATH?")
    fun searchSimpleSpotDetailList(
        @Query("code") code: String,
        @Query("type") type: String,
        @Query("lang") lang: String,
    ): Single<SpotDetailResponse>

    /**
     * Width, distance and limit are fixed in the path and differ from searchSpotListLine, so
     * changing them means changing the annotation; the three Long indices are sent as
     * from-subroute, from-link and from-coord.
     */
    @GET(value = "mocha/spot/list/route?add=detail&width=200&distance=6000&limit=20")
    suspend fun searchRestingSpotListLine(
        @Query("id") routeId: String,
        @Query("from-subroute") subRouteIndex: Long,
        @Query("from-link") linkIndex: Long,
        @Query("from-coord") coordIndex: Long,
        @Query("category") category: String = SPOT_LIST_DEFAULT_CATEGORY,
    ): SpotResponse

    /**
     * Same route path as the suspending call above with other fixed values; word, category, tag
     * and category filter fall back to the companion constants when not passed.
     */
    @GET(value = "mocha/spot/list/route?add=detail&width=75&distance=60000&limit=50")
    fun searchSpotListLine(
        @Query("id") routeId: String,
        @Query("from-subroute") subRouteIndex: Long,
        @Query("from-link") linkIndex: Long,
        @Query("from-coord") coordIndex: Long,
        @Query("word") word: String = SPOT_LIST_DEFAULT_WORD,
        @Query("category") category: String = SPOT_LIST_DEFAULT_CATEGORY,
        @Query("tag") tag: String = SPOT_LIST_DEFAULT_TAG,
        @Query("category-filter") categoryFilter: String = SPOT_LIST_DEFAULT_CATEGORY_FILTER,
    ): Single<SpotResponse>

    /**
     * Suspending counterpart of searchSpotList with extra fixed flags in the path; radius, offset
     * and limit have no defaults, so callers must pass them, and a null radius is left out of the
     * query.
     */
    @GET(value = "$SPOT_PATH/list?without-children=true&reduce-redundant-relations=true")
    suspend fun searchSpotListCoroutine(
        @Query("add") add: String,
        @Query("word") word: String = SPOT_LIST_DEFAULT_WORD,
        @Query("category") categoryCode: String = SPOT_LIST_DEFAULT_CATEGORY,
        @Query("address") address: String = SPOT_LIST_DEFAULT_ADDRESS,
        @Query("tag") tag: String = SPOT_LIST_DEFAULT_TAG,
        @Query("coord") coord: String = SPOT_LIST_DEFAULT_COORD,
        @Query("consider-distance-score") considerDistanceScore: Boolean = SPOT_LIST_DEFAULT_CONSIDER_DISTANCE_SCORE,
        @Query("radius") radius: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("category-filter") categoryFilter: String = SPOT_LIST_DEFAULT_CATEGORY_FILTER,
    ): SpotResponse

    /**
     * Unlike the coroutine version above it adds include-any-tags and carries no fixed flags in
     * the path; every defaulted argument takes its companion constant.
     */
    @GET(value = "$SPOT_PATH/list")
    fun searchSpotList(
        @Query("add") add: String,
        @Query("word") word: String = SPOT_LIST_DEFAULT_WORD,
        @Query("category") categoryCode: String = SPOT_LIST_DEFAULT_CATEGORY,
        @Query("address") address: String = SPOT_LIST_DEFAULT_ADDRESS,
        @Query("tag") tag: String = SPOT_LIST_DEFAULT_TAG,
        @Query("coord") coord: String = SPOT_LIST_DEFAULT_COORD,
        @Query("consider-distance-score") considerDistanceScore: Boolean = SPOT_LIST_DEFAULT_CONSIDER_DISTANCE_SCORE,
        @Query("radius") radius: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("category-filter") categoryFilter: String = SPOT_LIST_DEFAULT_CATEGORY_FILTER,
        @Query("include-any-tags") includeAnyTags: String = SPOT_LIST_DEFAULT_INCLUDE_ANY_TAGS,
    ): Single<SpotResponse>

    /**
     * The add list and both flags are fixed in the path; phone falls back to
     * SPOT_LIST_DEFAULT_WORD when a caller leaves it out.
     */
    @GET(value = "$SPOT_PATH/list?add=detail.realtime_status.ticket_sales.mileage.partnership.opening_hours&without-children=true&reduce-redundant-relations=true")
    fun searchSpotListByPhoneNumber(
        @Query("phone") phone: String = SPOT_LIST_DEFAULT_WORD,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<SpotResponse>

    /**
     * type=event is fixed in the path, so this reuses the spot endpoint but parses the reply as
     * EventSpotResponse.
     */
    @GET(value = "$SPOT_PATH?type=event")
    fun searchEvent(
        @Query("code") code: String,
        @Query("from") from: String?,
    ): Single<EventSpotResponse>

    /**
     * Option, add, sort and recommend-order are fixed in the path; the caller sets only coord,
     * limit and radius, all required.
     */
    @GET("$GOURMET_LIST_PATH?option=coupon&add=detail&sort=recommend&recommend-order=affiliate")
    fun searchGourmetList(
        @Query("coord") coord: String,
        @Query("limit") limit: Int,
        @Query("radius") radius: Int,
    ): Single<SpotResponse>

    /**
     * lat and lon go out as integers, and a null provId, spotId or name is left out of the query.
     */
    @GET(value = "url/shorturl/create")
    fun getShortUrl(
        @Query("provId") provId: String?,
        @Query("spotId") spotId: String?,
        @Query("lat") lat: Int,
        @Query("lon") lon: Int,
        @Query("name") name: String?,
    ): Single<ShortUrlResponse>

    @GET("mocha/poi/type/estimate")
    fun estimatePoiType(
        @Query("word") word: String,
        @Query("model") model: String,
    ): Single<PoiTypeResponse>

    /**
     * Default query values shared by the list methods above, so changing one changes what every
     * call that omits that argument sends.
     */
    companion object {
        const val SPOT_LIST_DEFAULT_WORD = ""
        const val SPOT_LIST_DEFAULT_CATEGORY = ""
        const val SPOT_LIST_DEFAULT_ADDRESS = ""
        const val SPOT_LIST_DEFAULT_TAG = ""
        const val SPOT_LIST_DEFAULT_COORD = ""
        // The only non-string default, so distance scoring is requested unless a caller passes
        // false.
        const val SPOT_LIST_DEFAULT_CONSIDER_DISTANCE_SCORE = true
        const val SPOT_LIST_DEFAULT_CATEGORY_FILTER = ""
        const val SPOT_LIST_DEFAULT_INCLUDE_ANY_TAGS = ""
    }
}
