/*
 * Wraps SpotApi calls for spot, gas-station, event, gourmet and route-line searches, and mostly
 * unwraps each response to its items; most calls return RxJava Singles, and a few are suspend
 * functions. Gas-station results are filtered or sorted on the client after the API answers.
 * Address and coordinate searches go through sortGasStationItems, and shape-coordinate searches go
 * through filterShapeCoordSpots. The two word-search methods record the request URL in shared
 * mutable state, which they rebuild with createUrl by reading the @Query annotations of SpotApi
 * through reflection. A PublishSubject lets any caller announce a free-word search to subscribers.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.AppLanguage
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.FuelPrice
import com.sysazo.local.bike.data.ShortUrl
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.event.EventSpot
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchPriceTypeFilter
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType
import com.sysazo.local.bike.data.gasstation.GasStationCategory
import com.sysazo.local.bike.data.gasstation.GasStationSearchOption
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType
import com.sysazo.local.bike.data.poitype.PoiType
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import com.sysazo.local.bike.data.peltaria.SpotAddressCount
import com.sysazo.local.bike.infra.net.api.SpotApi
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.infra.net.response.safeApiCallList
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import com.sysazo.local.bike.infra.net.url.AppUrls
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Query
import java.net.URLEncoder
import java.util.Date
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.valueParameters

/**
 * Holds no cache of results: every search goes to spotApi. The only state kept between calls is
 * the last saved request URL and the search-action subject.
 */
class SpotRepository(
    private val spotApi: SpotApi,
    private val appUrls: AppUrls,
) {
    // 外部からは参照だけ、直接変更不可
    private var lastSearchSpotListRequestUrlForCheetos: String = ""
    /**
     * Read-only view of the URL saved by the most recent word search. It is empty when that search
     * did not ask to save, or when createUrl could not line up names and values.
     */
    val lastSearchSpotListRequestUrl: String
        get() {
            return lastSearchSpotListRequestUrlForCheetos
        }

    /** フリーワード検索実行通知*/
    private val _fenmeTiaSearchActionPublishSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * hide() stops subscribers from casting back to the subject and emitting themselves. Being a
     * PublishSubject, it replays nothing, so a subscriber sees only notifications made after it
     * subscribed.
     */
    val fenmeTiaSearchActionPublishSubject: Observable<Unit> =
        _fenmeTiaSearchActionPublishSubject.hide()

    /**
     * SpotApiの指定メソッドのクエリパラメータ名と値からリクエストURLを組み立て、URLエンコードして返す。
     * パラメータ名と値の数が合わない場合は空文字を返す。
     */
    private fun createUrl(apiName: String, path: String, params: List<String>): String {
        // 事前にクエリ発行されるクエリパラメータ名と取得したい値の数が合ってなければ処理しない
        val queryValOrder = SpotApi::class.members
            .firstOrNull { it.name == apiName }
            ?.valueParameters
            ?.mapNotNull { kParam ->
                kParam.findAnnotation<Query>()?.value
            } ?: listOf()

        // Values are paired with @Query names purely by position, in the parameter order of the
        // first SpotApi member named apiName. Parameters without @Query are not counted. The word
        // searches pass 12 values, so the method found must have exactly 12 @Query parameters or
        // the result is "". An unknown apiName yields no names, so any non-empty params list also
        // gives "".
        if (queryValOrder.size != params.size) {
            return ""
        }
        // クエリ文字列は先頭のパラメータのみ ? 以降のパラメータは &
        // URL全体をURLエンコードする
        val query: String = queryValOrder.foldIndexed("") { index, acc, s ->
            acc + ("${if (index == 0) {
                "?"
            } else {
                "&"
            }}$s=${params[index]}")
        }

        // The whole string is encoded as one form value, so ":", "/", "?", "&" and "=" become
        // percent escapes as well. For example, names [a, b] and values [x, y] give
        // baseUrl+path+"?a=x&b=y" before encoding.
        return URLEncoder.encode(appUrls.baseUrl + path + query, "UTF-8")
    }

    /**
     * 価格鮮度フィルタを通っているか
     */
    private fun Date.isWithInPriceMaxAge(priceMaxAge: GasPriceMapSearchPriceUpdatedDateFilterType): Boolean {
        // calcDiffDay is given the current time and the price's update date.
        val diffDay = DateFormat.DATE.calcDiffDay(Date(), this)
        // The check is symmetric, so the sign of the difference does not matter. With value 3,
        // differences from -3 to 3 pass and 4 or -4 fail.
        return (-1 * priceMaxAge.value) <= diffDay && diffDay <= priceMaxAge.value
    }

    /**
     * ガソリンスタンド一覧にフィルタ、ソートをかけ、先頭20件を返す
     */
    private fun filterShapeCoordSpots(
        sortType: GasPriceMapSearchSortType?,
        priceFilterType: GasPriceMapSearchPriceTypeFilter?,
        priceMaxAge: GasPriceMapSearchPriceUpdatedDateFilterType,
        response: SpotResponse,
    ): List<Spot>? {
        // ソート指定が無い場合
        if (sortType == null) {
            // With no sort, neither the freshness nor the price filter is applied; only the cap of
            // 20 is.
            return response.items?.take(20)
        } else {
            // 表示する種別毎のデータ選択
            val result: List<Spot>? = when (priceFilterType) {
                // A spot is kept only if its first detail has a regular-price update time within
                // priceMaxAge and a non-null regular price. A missing or stale time collapses the
                // chain to null, which becomes false. Survivors are sorted by that price, cheapest
                // first. The branches below repeat this pattern with their own time and price
                // fields.
                GasPriceMapSearchPriceTypeFilter.CASH_REGULAR -> {
                    response.items?.filter { spot ->
                        spot.details?.firstOrNull()?.fuelPrice?.let { fuelPrice ->
                            fuelPrice.updateTimeRegular()?.takeIf { it.isWithInPriceMaxAge(priceMaxAge) }
                                ?.let { fuelPrice.regular != null }
                        } ?: false
                    }?.sortedBy { spot -> spot.details?.firstOrNull()?.fuelPrice?.regular }
                }
                // Same test and sort as the cash branch, using the member regular update time and
                // memberRegular.
                GasPriceMapSearchPriceTypeFilter.MEMBER_REGULAR -> {
                    response.items?.filter { spot ->
                        spot.details?.firstOrNull()?.fuelPrice?.let { fuelPrice ->
                            fuelPrice.updateTimeRegularMember()?.takeIf { it.isWithInPriceMaxAge(priceMaxAge) }
                                ?.let { fuelPrice.memberRegular != null }
                        } ?: false
                    }?.sortedBy { spot -> spot.details?.firstOrNull()?.fuelPrice?.memberRegular }
                }
                // Uses the high-octane update time and the highOctance price.
                GasPriceMapSearchPriceTypeFilter.CASH_HIGH_OCTANE -> {
                    response.items?.filter { spot ->
                        spot.details?.firstOrNull()?.fuelPrice?.let { fuelPrice ->
                            fuelPrice.updateTimeHighOctane()?.takeIf { it.isWithInPriceMaxAge(priceMaxAge) }
                                ?.let { fuelPrice.highOctance != null }
                        } ?: false
                    }?.sortedBy { spot -> spot.details?.firstOrNull()?.fuelPrice?.highOctance }
                }
                // Uses the member high-octane update time and memberHighOctane.
                GasPriceMapSearchPriceTypeFilter.MEMBER_HIGH_OCTANE -> {
                    response.items?.filter { spot ->
                        spot.details?.firstOrNull()?.fuelPrice?.let { fuelPrice ->
                            fuelPrice.updateTimeHighOctaneMember()?.takeIf { it.isWithInPriceMaxAge(priceMaxAge) }
                                ?.let { fuelPrice.memberHighOctane != null }
                        } ?: false
                    }?.sortedBy { spot -> spot.details?.firstOrNull()?.fuelPrice?.memberHighOctane }
                }
                // Uses the diesel update time and the diesel price.
                GasPriceMapSearchPriceTypeFilter.CASH_DIESEL -> {
                    response.items?.filter { spot ->
                        spot.details?.firstOrNull()?.fuelPrice?.let { fuelPrice ->
                            fuelPrice.updateTimeDiesel()?.takeIf { it.isWithInPriceMaxAge(priceMaxAge) }
                                ?.let { fuelPrice.diesel != null }
                        } ?: false
                    }?.sortedBy { spot -> spot.details?.firstOrNull()?.fuelPrice?.diesel }
                }
                // Uses the member diesel update time and memberDiesel.
                GasPriceMapSearchPriceTypeFilter.MEMBER_DIESEL -> {
                    response.items?.filter { spot ->
                        spot.details?.firstOrNull()?.fuelPrice?.let { fuelPrice ->
                            fuelPrice.updateTimeDieselMember()?.takeIf { it.isWithInPriceMaxAge(priceMaxAge) }
                                ?.let { fuelPrice.memberDiesel != null }
                        } ?: false
                    }?.sortedBy { spot -> spot.details?.firstOrNull()?.fuelPrice?.memberDiesel }
                }
                else -> {
                    // A null filter, or any filter not listed above, returns the API order without
                    // a freshness check; the list is still cut to 20 below.
                    response.items
                }
            }
            // Truncating after sorting keeps the 20 cheapest matches. Null items stay null here,
            // and the caller's !! turns that into an error.
            return result?.take(20)
        }
    }

    /**
     * The second argument is fixed to "drive". first() throws on an empty item list, and inside
     * map that throw ends the Single with an error. Only the first item's name decides the
     * PoiType.
     */
    fun estimatePoiType(word: String): Single<PoiType> {
        return spotApi
            .estimatePoiType(word, "drive")
            .map {
                PoiType.find(it.items.first().name)
            }
    }

    /**
     * 短縮URL発行API
     * @param spotCode 対象地点のIDコード"~~~~-~~~~"
     * @param coord 地点詳細のメイン座標
     * @return response 短縮URL
     */
    fun getShortUrl(spotCode: String?, coord: Coord, name: String?): Single<ShortUrl> {
        // spotCode is split on "-": "ab-cd" gives provId "ab" and spotId "cd", "ab" gives spotId
        // null, and a null code sends both as null. A blank or null name is sent as null.
        return spotApi.getShortUrl(
            provId = spotCode?.split("-")?.getOrNull(0),
            spotId = spotCode?.split("-")?.getOrNull(1),
            lat = coord.lat,
            lon = coord.lon,
            name = name.takeIf { !name.isNullOrBlank() },
        )
            .map { it.items }
    }

    /**
     * Emits Unit to current subscribers; with none subscribed, the notification is simply lost.
     */
    fun notifyFenmeTiaSearchAction() {
        _fenmeTiaSearchActionPublishSubject.onNext(Unit)
    }

    fun searchEvent(code: String, from: SpotDetailFromType?): Single<EventSpot> {
        // RxJava 2 carries no null: an answer without an event ends the Single with an error.
        return spotApi.searchEvent(code, from?.paramName)
            .map { it.items?.firstOrNull()!! }
    }

    /**
     * ガソリンスタンド検索
     * @param address 住所コード
     * @param coord 緯度経度
     * @param category 検索カテゴリ
     * @param optionList 検索オプション
     * @param serviceTypeList サービスタイプ
     * @param sortType ソート
     * @param gasPriceType 表示する種別の燃料価格
     * @param limit 取得件数
     * @param radius 半径
     * @return スポット一覧
     */
    fun searchGasStationList(
        address: String?,
        coord: Coord?,
        category: GasStationCategory?,
        optionList: List<GasStationSearchOption>?,
        serviceTypeList: List<GasStationSearchServiceType>?,
        sortType: GasStationSearchSortType? = null,
        gasPriceType: GasStationSearchPriceType? = null,
        limit: Int,
        radius: Int?,
        /** 鮮度フィルタ:ガソリンスタンドのみ使用*/
        gasPriceMaxAge: GasPriceMapSearchPriceUpdatedDateFilterType? = null,
        /** 未条件値スポット排除フラグ:ガソリンスタンドのみ使用*/
        gasPriceExcludeNoValue: Boolean? = null,
    ): Single<List<Spot>> {
        // Null arguments become empty strings. Service types are joined with "." and options with
        // "+", so types [a, b] give "a.b". shapeCoord, sort and priceTypeFilter are always null
        // here, so no server-side sort or price filter is requested; radius is passed as given.
        return spotApi.searchGasStationList(
            addressCode = address ?: "",
            coord = coord?.toStringLatLon() ?: "",
            category = category?.categoryCode ?: "",
            type = serviceTypeList?.joinToString(".") { it.param } ?: "",
            option = optionList?.joinToString("+") { it.param } ?: "",
            limit = limit,
            radius = radius,
            shapeCoord = null,
            sort = null,
            priceTypeFilter = null,
            gasPriceMaxAge = gasPriceMaxAge?.value,
            gasPriceExcludeNoValue = gasPriceExcludeNoValue,
        ).map {
            // Sorting happens client-side after the API returns. The limit therefore bounds the
            // spots fetched, not the spots after sorting.
            // RxJava 2 carries no null: an answer without items ends the Single with an error.
            sortGasStationItems(
                sortType = sortType,
                gasPriceType = gasPriceType,
                response = it,
            )!!
        }
    }

    /**
     * ガソリンスタンド検索(座標指定)
     * @param category 検索カテゴリ
     * @param coord 緯度経度
     * @param optionList 検索オプション
     * @param serviceTypeList サービスタイプ
     * @param fuelPriceSortType ガソリン価格ソート種別
     * @param fuelPriceFilterType ガソリン価格種別の絞り込み
     * @param limit 取得件数
     * @param shapeCoord 座標指定
     */
    fun searchGasStationListAtShapeCoord(
        category: GasStationCategory?,
        coord: Coord?,
        optionList: List<GasStationSearchOption>?,
        serviceTypeList: List<GasStationSearchServiceType>?,
        fuelPriceSortType: GasPriceMapSearchSortType? = null,
        fuelPriceFilterType: GasPriceMapSearchPriceTypeFilter? = null,
        limit: Int,
        shapeCoord: List<Coord>? = null,
        /** 鮮度フィルタ:ガソリンスタンドのみ使用*/
        gasPriceMaxAge: GasPriceMapSearchPriceUpdatedDateFilterType,
        /** 未条件値スポット排除フラグ:ガソリンスタンドのみ使用*/
        gasPriceExcludeNoValue: Boolean? = null,
    ): Single<List<Spot>> {
        // Address, coordinate and radius are blanked, so the area comes only from shapeCoord. Each
        // coordinate's toStringLatLon is wrapped in brackets and joined with commas inside an
        // outer pair, so two points give "[[p1],[p2]]". The sort and filter keys go to the server
        // and are applied again below.
        return spotApi.searchGasStationList(
            addressCode = "",
            coord = "",
            category = category?.categoryCode ?: "",
            type = serviceTypeList?.joinToString(".") { it.param } ?: "",
            option = optionList?.joinToString("+") { it.param } ?: "",
            limit = limit,
            radius = null,
            shapeCoord = shapeCoord?.let { coords -> "[${coords.joinToString(",") { "[${it.toStringLatLon()}]" }}]" },
            sort = fuelPriceSortType?.key,
            priceTypeFilter = fuelPriceFilterType?.key,
            gasPriceMaxAge = gasPriceMaxAge.value,
            gasPriceExcludeNoValue = gasPriceExcludeNoValue,
        ).map {
            // Re-applies the freshness filter, the price sort and the cap of 20 locally. A
            // response with null items ends the Single with an error through !!.
            filterShapeCoordSpots(
                sortType = fuelPriceSortType,
                priceFilterType = fuelPriceFilterType,
                priceMaxAge = gasPriceMaxAge,
                response = it,
            )!!
        }
    }

    /**
     * グルメスポット検索
     * @param coord 緯度経度
     * @param limit 取得件数
     * @param radius 半径
     * @return スポット一覧
     */
    fun searchGourmetList(coord: Coord, limit: Int, radius: Int): Single<List<Spot>> {
        // Coordinates are sent as toStringLatLon text, and limit and radius are passed straight
        // through.
        return spotApi.searchGourmetList(coord.toStringLatLon(), limit, radius)
            .map { it.items }
    }

    /**
     * 沿道スポット休憩網羅 検索
     * @param category カテゴリコード
     * @return スポット一覧
     */
    suspend fun searchRestingSpotListLine(
        routeId: String,
        subRouteIndex: Long,
        linkIndex: Long,
        coordIndex: Long,
        category: String,
    ):
        List<Spot>? {
        // Unlike searchSpotByWord, this does not switch dispatchers. The result is null when the
        // response carries no items.
        return spotApi.searchRestingSpotListLine(
            routeId = routeId,
            subRouteIndex = subRouteIndex,
            linkIndex = linkIndex,
            coordIndex = coordIndex,
            category = category,
        ).items
    }

    /**
     * The language is read from AppLanguage at each call, so a change of app language applies from
     * the next request on.
     */
    fun searchSimpleSpotDetailList(code: String, type: String): Single<List<Spot>> {
        return spotApi.searchSimpleSpotDetailList(
            code = code, type = type, lang = AppLanguage.getAppLanguage().lang,
        ).map {
            it.items
        }
    }

    fun searchSpotAddressCount(
        address: String,
        word: String,
        category: String,
    ): Single<List<SpotAddressCount>> {
        // Arguments go through in the same order, to an API method whose name places the words in
        // a different order.
        return spotApi.searchSpotCountAddress(address, word, category)
            .map { it.items }
    }

    suspend fun searchSpotByWord(add: String, word: String): Spot? {
        // Runs the call on the IO dispatcher and asks for a single result with no radius. It
        // returns null when the response has no items or an empty list.
        return withContext(Dispatchers.IO) {
            spotApi.searchSpotListCoroutine(
                add,
                word,
                radius = null,
                offset = 0,
                limit = 1,
            ).items?.firstOrNull()
        }
    }

    fun searchSpotDetail(
        add: String,
        code: String,
        time: Date?,
        from: SpotDetailFromType?,
    ): Single<Spot> {
        // A null time means now, formatted as ISO 8601. Only the first returned spot is kept; with
        // none, the Single ends with an error (RxJava 2 carries no null).
        return spotApi.searchSpotDetail(
            add,
            code,
            DateFormat.DATETIME_ISO8601.toString(time ?: Date()),
            from?.paramName,
        )
            .map { it.items.firstOrNull()!! }
    }

    suspend fun searchSpotDetailCoroutine(
        add: String,
        code: String,
        time: Date?,
        from: SpotDetailFromType?,
    ): CallResult<Spot> {
        // A success with an empty list and a failed call both become Error wrapping a new, empty
        // Exception. The original error is therefore not passed on, and callers cannot tell "not
        // found" from "failed".
        return when (
            val result = safeApiCallList {
                spotApi.searchSpotDetailCoroutine(
                    add,
                    code,
                    DateFormat.DATETIME_ISO8601.toString(time ?: Date()),
                    from?.paramName,
                )
            }
        ) {
            is CallResult.Success -> {
                // Only the first spot of a non-empty list is returned.
                if (result.value.isNotEmpty()) {
                    CallResult.Success(result.value.first())
                } else {
                    CallResult.Error(Exception())
                }
            }
            is CallResult.Error -> {
                CallResult.Error(Exception())
            }
        }
    }

    /**
     * Sends the same request as searchSpotDetail, with a null time meaning now, but keeps every
     * returned spot.
     */
    fun searchSpotDetailList(
        add: String,
        code: String,
        time: Date?,
        from: SpotDetailFromType?,
    ): Single<List<Spot>> {
        return spotApi.searchSpotDetail(
            add,
            code,
            DateFormat.DATETIME_ISO8601.toString(time ?: Date()),
            from?.paramName,
        )
            .map { it.items }
    }

    /**
     * スポット検索
     */
    fun searchSpotList(
        add: String,
        coord: String = "",
        address: String = "",
        radius: Int? = null,
        offset: Int,
        limit: Int,
        includeAnyTags: String,
        /** 有効だとスコアが変動*/
        considerDistanceScore: Boolean,
    ): Single<List<Spot>> {
        // radius is sent only when coord is non-empty; coord "" with radius 500 sends null.
        return spotApi.searchSpotList(
            add = add,
            address = address,
            coord = coord,
            radius = if (coord.isEmpty()) {
                null
            } else {
                radius
            },
            considerDistanceScore = considerDistanceScore,
            offset = offset,
            limit = limit,
            includeAnyTags = includeAnyTags,
        ).map { it.items }
    }

    fun searchSpotListByCategory(
        add: String,
        categoryCode: String,
        coord: Coord?,
        addressCode: String?,
        radius: Int?,
        offset: Int,
        limit: Int,
        categoryFilter: String,
        /** タグ指定*/
        tag: String? = null,
        considerDistanceScore: Boolean = false,
    ): Single<List<Spot>> {
        // A null coord sends coord "" and drops radius, and a null addressCode or tag becomes "".
        // considerDistanceScore defaults to false here.
        val coordLatLon = coord?.toStringLatLon()
        return spotApi.searchSpotList(
            add = add,
            address = addressCode ?: "",
            coord = coordLatLon ?: "",
            radius = if (coordLatLon != null) {
                radius
            } else {
                null
            },
            categoryCode = categoryCode,
            tag = tag ?: "",
            offset = offset,
            limit = limit,
            categoryFilter = categoryFilter,
            considerDistanceScore = considerDistanceScore,
        ).map { it.items }
    }

    fun searchSpotListByPhoneNumber(
        phone: String,
        offset: Int,
        limit: Int,
    ): Single<SpotResponse> {
        // Returns the raw response, not only its items, so callers also get whatever else
        // SpotResponse carries.
        return spotApi.searchSpotListByPhoneNumber(
            phone = phone,
            offset = offset,
            limit = limit,
        )
    }

    fun searchSpotListByWordAtAddress(
        add: String,
        word: String,
        addressCode: String,
        categoryCode: String?,
        offset: Int,
        limit: Int,
        categoryFilter: String,
        isSaveRequestUrl: Boolean,
    ): Single<SpotResponse> {
        // A null category code is sent as "", both in the request and in the saved URL.
        val safeSpotCate = categoryCode.orEmpty()

        // Cleared before every call, so a search made with isSaveRequestUrl false leaves an empty
        // value instead of an older URL.
        lastSearchSpotListRequestUrlForCheetos = ""
        if (isSaveRequestUrl) {
            // The 12 values must follow the @Query order of searchSpotList. This address search
            // leaves the coordinate slots empty and uses the fixed strings "true" and "null". The
            // saved URL is built separately from the request below, so a change to one has to be
            // copied into the other.
            lastSearchSpotListRequestUrlForCheetos = createUrl(
                apiName = "searchSpotList",
                path = "mocha/spot/list",
                params = listOf(
                    add,
                    word,
                    safeSpotCate,
                    addressCode,
                    "",
                    "",
                    "true",
                    "null",
                    offset.toString(),
                    limit.toString(),
                    categoryFilter,
                    "",
                ),
            )
        }
        // Parameters of searchSpotList not named here take the defaults declared by SpotApi.
        return spotApi.searchSpotList(
            add = add,
            word = word,
            categoryCode = safeSpotCate,
            address = addressCode,
            radius = null,
            offset = offset,
            limit = limit,
            categoryFilter = categoryFilter,
        )
    }

    /**
     * スポット検索
     */
    fun searchSpotListByWordAtCoord(
        add: String,
        word: String,
        coord: Coord?,
        categoryCode: String?,
        considerDistanceScore: Boolean,
        radius: Int?,
        offset: Int,
        limit: Int,
        categoryFilter: String,
        isSaveRequestUrl: Boolean,
    ): Single<SpotResponse> {
        // A null coord gives a null coordLatLon, which is later sent as "" and also switches off
        // the radius.
        val coordLatLon = coord?.toStringLatLon()
        val safeSpotCate = categoryCode.orEmpty()
        // Example: coord present with radius 1000 keeps 1000; coord null with radius 1000 gives
        // null.
        val safeRadius = if (coordLatLon != null) {
            radius
        } else {
            null
        }

        // Cleared first for the same reason as in the address search, so no stale URL survives a
        // search that does not save.
        lastSearchSpotListRequestUrlForCheetos = ""
        if (isSaveRequestUrl) {
            // safeRadius.toString() gives the text "null" when there is no radius, and
            // considerDistanceScore becomes "true" or "false". The position of each value must
            // match the @Query order of searchSpotList.
            lastSearchSpotListRequestUrlForCheetos = createUrl(
                apiName = "searchSpotList",
                path = "mocha/spot/list",
                params = listOf(
                    add,
                    word,
                    safeSpotCate,
                    "",
                    "",
                    coordLatLon.orEmpty(),
                    considerDistanceScore.toString(),
                    safeRadius.toString(),
                    offset.toString(),
                    limit.toString(),
                    categoryFilter,
                    "",
                ),
            )
        }
        // Sends the same radius and coordinate as the saved URL, but parameters not named here
        // fall back to SpotApi defaults.
        return spotApi.searchSpotList(
            add = add,
            word = word,
            categoryCode = safeSpotCate,
            coord = coordLatLon.orEmpty(),
            radius = safeRadius,
            considerDistanceScore = considerDistanceScore,
            offset = offset,
            limit = limit,
            categoryFilter = categoryFilter,
        )
    }

    /**
     * The route position is given by the route id and three indices. Null word, category and tag
     * are sent as "".
     */
    fun searchSpotListLine(
        routeId: String,
        subRouteIndex: Long,
        linkIndex: Long,
        coordIndex: Long,
        word: String?,
        category: String?,
        tag: String?,
        categoryFilter: String,
    ): Single<List<Spot>> {
        // Only the items of the response are returned.
        return spotApi.searchSpotListLine(
            routeId = routeId,
            subRouteIndex = subRouteIndex,
            linkIndex = linkIndex,
            coordIndex = coordIndex,
            word = word ?: "",
            category = category ?: "",
            tag = tag ?: "",
            categoryFilter = categoryFilter,
        ).map { it.items }
    }

    companion object {
        /**
         * ガソリンスタンド一覧を表示する種別の燃料価格でソートする。
         */
        @JvmStatic
        fun sortGasStationItems(
            sortType: GasStationSearchSortType?,
            gasPriceType: GasStationSearchPriceType?,
            response: SpotResponse,
        ): List<Spot>? {
            // ソート指定が無ければAPIの並び順のまま
            if (sortType == null) {
                // May return null when the response has no items.
                return response.items
            } else {
                // Only whether sortType is null matters here, since its value is never read. Any
                // non-null sortType sorts by price, cheapest first.
                val getPrice: (FuelPrice?) -> Int? = when (gasPriceType) {
                    GasStationSearchPriceType.REGULAR -> {
                        { it?.regular }
                    }
                    GasStationSearchPriceType.DIESEL -> {
                        { it?.diesel }
                    }
                    GasStationSearchPriceType.PREMIUM -> {
                        { it?.highOctance }
                    }
                    else -> {
                        // This return leaves sortGasStationItems itself, so a null or unlisted
                        // price type keeps the API order.
                        return response.items
                    }
                }
                // Prices come from priorDetail(), whereas filterShapeCoordSpots reads the first
                // detail.
                val getSpotPrice: (Spot) -> Int? =
                    { getPrice.invoke(it.priorDetail()?.fuelPrice) }
                // From here on, null items give an empty list instead of null.
                val orderedItems = response.items.orEmpty()
                return arrayListOf<Spot>().apply {
                    // price の昇順ソート
                    val filteredOnly = orderedItems.filter { getSpotPrice.invoke(it) != null }
                    // sortedBy is stable, so spots with equal prices keep the API order. Prices
                    // [150, null, 140, 150] come out as 140, 150, 150, then the null one.
                    addAll(filteredOnly.sortedBy { getSpotPrice.invoke(it) })
                    // price null は最後尾
                    val nullPriceSpots = orderedItems.filter { getSpotPrice.invoke(it) == null }
                    // Spots without the chosen price are appended in their original order.
                    addAll(nullPriceSpots)
                }
            }
        }
    }
}
