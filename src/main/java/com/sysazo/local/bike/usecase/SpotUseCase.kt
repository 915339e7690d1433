/*
 * Exposes spot, gas-station, event, gourmet, short-URL and POI-type lookups by forwarding each
 * request to SpotRepository. Every method here that returns a Single attaches
 * subscribeOn(IoScheduler.io) and observeOn(AndroidSchedulers.mainThread()). The repository work
 * is therefore subscribed on the io scheduler, while results and errors reach subscribers on the
 * Android main thread. Only the synchronous request-URL getter and the suspend detail lookup skip
 * that wrapping. The class caches nothing; its only state is the two constructor references and a
 * fixed price-age filter.
 */
package com.sysazo.local.bike.usecase

import app.di.ContextHolder
import com.sysazo.local.bike.data.Coord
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
import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import scheduler.IoScheduler
import java.util.Date

class SpotUseCase(private val repository: SpotRepository, private val assetsFileController: ContextHolder) {
  /**
   * gasPriceMaxAge is applied only to the address and coordinate gas-station searches; the shape
   * search takes its update-date filter from the caller instead.
   */
  companion object {
    // ガソリン価格のデータ最終更新日の最大経過日数
    private val gasPriceMaxAge = GasPriceMapSearchPriceUpdatedDateFilterType.LAST_14_DAYS
  }

  //ワードからPOI種別を推定
  fun estimatePoiType(word: String): Single<PoiType> {
    // subscribeOn sets where the repository Single is subscribed, wherever it sits in the chain;
    // observeOn moves everything downstream of it to the main thread, so subscribers receive
    // onSuccess and onError there.
    return repository.estimatePoiType(word).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //前回リクエストしたURLを持ってくる
  fun getLastSearchSpotListRequestUrl(): String = repository.lastSearchSpotListRequestUrl

  fun getShortUrl(spotCode: String?, coord: Coord, name: String?): Single<ShortUrl> =
    repository.getShortUrl(spotCode, coord, name).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())

  /**
   * from defaults to null and is forwarded as is.
   */
  fun searchEvent(code: String, from: SpotDetailFromType? = null): Single<EventSpot> {
    return repository.searchEvent(code, from).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }


  //アドレスコードで住所検索
  fun searchGasStationListAtAddress(
    addressCode: String,
    category: GasStationCategory?,
    optionList: List<GasStationSearchOption>? = null,
    serviceTypeList: List<GasStationSearchServiceType>? = null,
    sortType: GasStationSearchSortType? = null,
    gasPriceType: GasStationSearchPriceType? = null,
    limit: Int = 20
  ): Single<List<Spot>> {
    // The repository takes its arguments by position: addressCode, coord, category, options,
    // services, sort, price type, limit, radius, price age. This variant fills addressCode and
    // leaves coord and radius null.
    return repository.searchGasStationList(addressCode, null, category, optionList, serviceTypeList, sortType,
      gasPriceType, limit, null, gasPriceMaxAge).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //経緯度で現在地検索
  fun searchGasStationListAtCoord(
    coord: Coord,
    category: GasStationCategory?,
    optionList: List<GasStationSearchOption>? = null,
    serviceTypeList: List<GasStationSearchServiceType>? = null,
    sortType: GasStationSearchSortType? = null,
    gasPriceType: GasStationSearchPriceType? = null,
    limit: Int = 20,
    radius: Int = 5000
  ): Single<List<Spot>> {
    // This mirrors the address search: addressCode is null and radius is sent. A call giving only
    // coord and category therefore sends limit 20 and radius 5000.
    return repository.searchGasStationList(null, coord, category, optionList, serviceTypeList, sortType,
      gasPriceType, limit, radius, gasPriceMaxAge).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //ガソリンスタンド領域検索
  fun searchGasStationListAtShapeCoord(
    shapeCoord: List<Coord>,
    coord: Coord?,
    category: GasStationCategory?,
    optionList: List<GasStationSearchOption>? = null,
    serviceTypeList: List<GasStationSearchServiceType>? = null,
    fuelPriceSortType: GasPriceMapSearchSortType? = null,
    fuelPriceFilterType: GasPriceMapSearchPriceTypeFilter? = null,
    fuelPriceUpdateDateFilterType: GasPriceMapSearchPriceUpdatedDateFilterType,
    limit: Int = 100,
    gasPriceExcludeNoValue: Boolean?
  ): Single<List<Spot>> {
    // The repository expects a different order from this method's parameters: coord comes after
    // category, and shapeCoord after limit. Reorder carefully when changing either signature.
    // Limit defaults to 100 rather than 20.
    return repository.searchGasStationListAtShapeCoord(
      category, coord, optionList, serviceTypeList, fuelPriceSortType, fuelPriceFilterType,
      limit, shapeCoord, fuelPriceUpdateDateFilterType, gasPriceExcludeNoValue
    ).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Unlike the other list searches, limit and radius have no defaults here, so every caller must
   * supply both.
   */
  fun searchGourmetList(coord: Coord, limit: Int, radius: Int): Single<List<Spot>> =
    repository.searchGourmetList(coord, limit, radius).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())

  //住所ごとのスポット件数を検索
  fun searchSpotAddressCount(addressCode: String, word: String, category: String): Single<List<SpotAddressCount>> {
    return repository.searchSpotAddressCount(addressCode, word, category).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //一件に絞るよう
  fun searchSpotDetail(add: String, code: String, time: Date? = null, from: SpotDetailFromType? = null): Single<Spot> {
    // Takes the same arguments as searchSpotDetailList, but yields a single Spot instead of a
    // list; time and from default to null.
    return repository.searchSpotDetail(add, code, time, from).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Coroutine counterpart of searchSpotDetail. It applies no scheduler or dispatcher itself and
   * returns the repository's CallResult directly, so the thread is the caller's unless the
   * repository switches it.
   */
  suspend fun searchSpotDetailCoroutine(
    add: String,
    code: String,
    time: Date? = null,
    from: SpotDetailFromType? = null
  ): CallResult<Spot> = repository.searchSpotDetailCoroutine(add, code, time, from)

  //複数リスト合わせて探す
  fun searchSpotDetailList(add: String, code: String, time: Date? = null, from: SpotDetailFromType? = null): Single<List<Spot>> {
    return repository.searchSpotDetailList(add, code, time, from).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //住所でスポット検索
  fun searchSpotListAtAddress(
    add: String,
    address: String,
    coord: Coord?,
    offset: Int = 0,
    limit: Int = 20,
    includeAnyTags: String,
    considerDistanceScore: Boolean
  ): Single<List<Spot>> {
    // A null coord becomes an empty string through orEmpty, so a String is always sent. Address is
    // passed positionally and radius is omitted, whereas the coordinate search below sends radius
    // and no address.
    return repository.searchSpotList(add, coord?.toStringLatLon().orEmpty(), address, offset = offset, limit = limit,
      includeAnyTags = includeAnyTags, considerDistanceScore = considerDistanceScore).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }
  //経緯度でスポット検索
  fun searchSpotListAtCoord(
    add: String,
    coord: Coord,
    radius: Int = 5000,
    offset: Int = 0,
    limit: Int = 20,
    includeAnyTags: String,
    considerDistanceScore: Boolean
  ): Single<List<Spot>> {
    // coord is non-null here, so its toStringLatLon result is always sent, with radius defaulting
    // to 5000.
    return repository.searchSpotList(add, coord.toStringLatLon(), radius = radius, offset = offset, limit = limit,
      includeAnyTags = includeAnyTags, considerDistanceScore = considerDistanceScore).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //アドレスコード、カテゴリコードで住所検索
  fun searchSpotListByCategoryAtAddress(add: String, categoryCode: String, addressCode: String, offset: Int = 0, limit: Int = 20,
                                        categoryFilter: String = "", ): Single<List<Spot>> {
    // Arguments are positional: coord and radius are null, so only addressCode locates the search.
    // tag and considerDistanceScore are not passed at all.
    return repository.searchSpotListByCategory(
      add, categoryCode, null, addressCode, null, offset, limit, categoryFilter
    ).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //経緯度、半径、カテゴリコード、タグで住所検索
  fun searchSpotListByCategoryAtCoord(
    add: String, categoryCode: String, coord: Coord?, radius: Int? = null, offset: Int = 0, limit: Int = 20,
    categoryFilter: String = "", tag: String? = null, considerDistanceScore: Boolean = false
  ): Single<List<Spot>> {
    // addressCode is null here, and coord may be null as well. considerDistanceScore defaults to
    // false, the opposite of searchSpotListByWordAtCoord.
    return repository.searchSpotListByCategory(
      add, categoryCode, coord, null, radius, offset, limit, categoryFilter, tag, considerDistanceScore
    ).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //電話番号
  fun searchSpotListByPhoneNumber(phone: String, offset: Int, limit: Int): Single<SpotResponse> {
    // Like both word searches, this returns the whole SpotResponse instead of a List<Spot>; offset
    // and limit have no defaults.
    return repository.searchSpotListByPhoneNumber(phone, offset, limit).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //アドレスコード、ワードで住所検索
  fun searchSpotListByWordAtAddress(
    add: String, word: String, addressCode: String, categoryCode: String?, offset: Int, limit: Int,
    categoryFilter: String = "", isSaveRequestUrl: Boolean = false
  ): Single<SpotResponse> {
    // isSaveRequestUrl defaults to false and is only forwarded. This class never stores a URL;
    // getLastSearchSpotListRequestUrl simply returns repository.lastSearchSpotListRequestUrl.
    return repository.searchSpotListByWordAtAddress(
      add, word, addressCode, categoryCode, offset, limit, categoryFilter, isSaveRequestUrl
    ).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //経緯度、半径、ワードで住所検索
  fun searchSpotListByWordAtCoord(
    add: String,
    word: String,
    coord: Coord?,
    categoryCode: String?,
    considerDistanceScore: Boolean = true,
    radius: Int? = null,
    offset: Int,
    limit: Int,
    categoryFilter: String = "",
    isSaveRequestUrl: Boolean = false
  ): Single<SpotResponse> {
    // The parameter order matches the repository call one for one. considerDistanceScore defaults
    // to true, and coord and radius may both be null.
    return repository.searchSpotListByWordAtCoord(
      add, word, coord, categoryCode, considerDistanceScore, radius, offset, limit, categoryFilter, isSaveRequestUrl
    ).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

  //ルート上の周辺スポット取得
  fun searchSpotListLine(routeId: String,
                         subRouteIndex: Long,
                         linkIndex: Long,
                         coordIndex: Long,
                         word: String?,
                         category: String?,
                         tag: String?,
                         categoryFilter: String = "",
  ): Single<List<Spot>> {
    // The route position is routeId plus three Long indices, forwarded in the same order. word,
    // category and tag may each be null, and categoryFilter defaults to an empty string.
    return repository.searchSpotListLine(
      routeId, subRouteIndex, linkIndex, coordIndex, word, category, tag, categoryFilter
    ).subscribeOn(IoScheduler.io).observeOn(AndroidSchedulers.mainThread())
  }

}
