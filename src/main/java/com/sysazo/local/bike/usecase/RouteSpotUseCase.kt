/*
 * Keeps the stored list of route spots (start, via points, goal) in step with what the route
 * screens show and edit, through a repository of RouteSearchSpot rows. Reads turn stored rows into
 * typed Start/Via/Goal pairs with a section priority, or into RouteResultLocation rows for the
 * result screen. Writes rebuild the whole pair list and save it with fresh indices. Most spot
 * limits are computed as mapStateController.zoomIndex plus a constant from the companion object.
 * Repository work is moved to the io or computation scheduler, and most read results are delivered
 * on the Android main thread.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.search.DesignatedTouringRoad
import com.sysazo.local.bike.infra.RouteSpotRepository
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpot
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal
import com.sysazo.local.bike.infra.database.route.data.RouteSpotInserter
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.database.route.data.TouringRoadSpotInfo
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.routesearch.result.expandTouringRoadLocations
import com.sysazo.local.bike.presentation.routesearch.result.foldTouringRoadLocations
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.map.control.MapController
import app.util8.completeIfActive as onCompleteSafely
import app.util8.errorIfActive as onErrorSafely

/**
 * Every edit method returns a Completable or Single, so nothing is written until the caller
 * subscribes.
 */
class RouteSpotUseCase(private val repository: RouteSpotRepository, private val mapStateController: MapController) {

    /**
     * [skipIndex] が指定されている場合は、その経由地を削除してから地点を挿入する
     * */
    fun insertVia(spot: Spot, skipIndex: Int? = null): Completable {
        // Removal must finish before insertion, so the insert is started only from removeVia's
        // success callback, and an error from either step is passed to the emitter.
        if (skipIndex != null) {
            return Completable.create { emitter ->
                removeVia(skipIndex).subscribe({
                    // Kotlin picks the one-argument overload here because it needs no default
                    // argument, so this call does not recurse into this method.
                    insertVia(spot).subscribe({
                        emitter.onCompleteSafely()
                    }, {
                        emitter.onErrorSafely(it)
                    })
                }, {
                    emitter.onErrorSafely(it)
                })
            }.subscribeOn(Schedulers.io())
        }

        return insertVia(spot)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 経由地を挿入する（地点数が上限に達している場合は何もしない）
     */
    fun insertVia(spot: Spot): Completable {
        // Read once, when insertVia(spot) is called rather than when it is subscribed; in the
        // skipIndex path that is after removal has completed.
        val remainingViaCount = remainingViaCount()
        return Completable.create { emitter ->
            repository.routeSpots().subscribe({ list ->
                if (list.size < mapStateController.zoomIndex + START_AND_GOAL_COUNT) {
                    // The literal 1 and the via-count value are handed to the repository as they
                    // stand; tunnel exclusion is stored as 1 or 0.
                    repository.insertVia(
                        RouteSearchSpot(
                            1,
                            lat = spot.coord.lat,
                            lon = spot.coord.lon,
                            name = spot.name,
                            peltaRiaType = PeltaRiaType.NORMAL,
                            roadCategory = spot.roadCategory(),
                            nodeId = spot.nodeId,
                            intersectionId = spot.intersectionId,
                            isExcludeTunnel = if (spot.isExcludeTunnel) 1 else 0,
                        ),
                        remainingViaCount,
                    ).subscribe({
                        emitter.onCompleteSafely()
                    }, {
                        emitter.onErrorSafely(it)
                    })
                } else {
                    emitter.onCompleteSafely()
                }
            }, {
                emitter.onErrorSafely(it)
            })
        }.subscribeOn(Schedulers.io())
    }

    // ルート未設定の場合は null、設定済みの場合はルート上の地点数
    private fun remainingViaCount(): Int? {
        // null means no current route. Otherwise the value is the size of the route's via spot
        // list, or 0 when that is null.
        if (mapStateController.currentRoute == null) {
            return null
        }
        return mapStateController.getViaSpotList()?.size ?: 0
    }

    /**
     * Works on the typed list, Inserter included, from routeSpotList and hands it to
     * addSpotFlatMap.
     */
    fun addSpot(spot: Spot): Completable {
        return routeSpotList()
            .flatMapCompletable { list ->
                addSpotFlatMap(spot, list)
            }
    }

    /**
     * ツーリング指定道路を経路に追加する（始点・ゴールのみ → 始点・経由地・ゴール）
     */
    fun addTouringRoadSpot(
        spot: Spot,
        touringRoad: DesignatedTouringRoad,
        preferredRoadIds: Collection<Int>,
    ): Single<TouringRoadAddResult> {
        // The Single ends with an error, not a result value, if loading or saving fails.
        return routeSpotList().flatMap { list ->
            addTouringRoadSpotMapper(touringRoad, spot, preferredRoadIds, list)
        }
    }

    // 地点追加
    internal fun addSpotFlatMap(
        spot: Spot,
        list: List<Pair<RouteSearchSpotType, RoutePriority?>>,
    ): Completable {
        // Inserter 以外の地点を取得
        val currentViaList = list.filterNot {
            it.first is RouteSpotInserter
        }

        // An empty list, or one whose last real entry is not a goal, completes with nothing saved.
        val currentGoalWithSearchType = currentViaList.lastOrNull()
            ?.first as? RouteSpotGoal
            ?: return Completable.complete()

        // ゴールに名称が設定されている場合は、ゴールを経由地にして新しいゴールを追加
        if (!currentGoalWithSearchType.spot?.name.isNullOrEmpty()) {
            // 地点数が上限に達している場合は追加しない
            if (currentViaList.size >= mapStateController.zoomIndex + MAX_INTERSECTION_SPOT_COUNT) {
                // The limit here adds MAX_INTERSECTION_SPOT_COUNT to zoomIndex, so with zoomIndex
                // 3 a list of 5 non-Inserter spots blocks the add.
                return Completable.complete()
            }

            // 現在の経由地数を新しい経由地のIndexとする
            val currentViaIndex = if (currentViaList.isNotEmpty()) {
                // Counting existing vias gives the next index: for Start, Via0, Via1, Goal the old
                // goal becomes Via2.
                currentViaList
                    .count { it.first is RouteSpotVia }
            } else {
                0
            }

            // Example: Start, Goal "A" with priority P becomes Start, Via(0, A) with P, then the
            // new Goal with no priority.
            val afterList = currentViaList.dropLast(1) +
                    (RouteSpotVia(
                        index = currentViaIndex,
                        spot = currentGoalWithSearchType.spot,
                        peltaRiaType = currentGoalWithSearchType.searchType,
                        touringRoadInfo = currentGoalWithSearchType.touringRoadInfo,
                    ) to currentViaList.last().second) +
                    (RouteSpotGoal(spot = spot) to null)

            return save(afterList)
        } else {
            // 名称の無いゴールは新しいゴールで置き換える
            val afterList = currentViaList.dropLast(1) +
                    (RouteSpotGoal(spot = spot) to currentViaList.last().second)

            // Only the goal entry changes; its section priority stays with the replacing goal.
            return save(afterList)
        }
    }

    // 指定道路を経路に追加する（始点・ゴールのみ → 始点・経由地・ゴール）
    fun addTouringRoadSpotMapper(
        touringRoad: DesignatedTouringRoad,
        spot: Spot,
        preferredRoadIds: Collection<Int>,
        list: List<Pair<RouteSearchSpotType, RoutePriority?>>,
    ): Single<TouringRoadAddResult> {
        // A missing info object, a missing id, or an id that does not parse as an Int counts as
        // not preferred.
        fun isPreferred(info: TouringRoadSpotInfo?, roadIds: Collection<Int>): Boolean =
            info?.touringRoadId?.toIntOrNull()?.let { touringRoadId ->
                roadIds.contains(touringRoadId)
            } ?: false

        // Inserter 以外の地点を取得
        val currentSpotList = list.filterNot {
            it.first is RouteSpotInserter
        }

        // Without a goal as the last real entry the result is NO_GOAL and nothing is saved.
        val currentGoalWithSearchType = currentSpotList.lastOrNull()
            ?.first as? RouteSpotGoal
            ?: return Single.just(TouringRoadAddResult.NO_GOAL)

        // ゴールに名称が無い場合はゴールを除外する
        val currentSpotCopy = if (currentGoalWithSearchType.spot?.name.isNullOrEmpty()) {
            // An unnamed goal, such as the empty placeholder goal from routeSpotListMapper, is
            // dropped instead of being turned into a via.
            currentSpotList.dropLast(1)
        } else {
            currentSpotList
        }

        // 名称の無い経由地は除外する
        val currentSpotWithoutNoDataSpot = currentSpotCopy.filterNot {
            // Only vias are filtered here; an unnamed start is kept.
            it.first is RouteSpotVia && it.first.spot?.name.isNullOrEmpty()
        }

        // The new road is counted with the existing spots below and is later attached to the new
        // goal.
        val designatedTouringRoadSpotInfo = TouringRoadSpotInfo(
            touringRoad.touringRoadId,
            touringRoad.endCoord,
        )
        // ツーリング道路情報の無い地点と推奨ツーリング道路は 1、それ以外のツーリング道路は 2 とカウントする
        val spotCount = (currentSpotWithoutNoDataSpot.map { it.first.touringRoadInfo } + designatedTouringRoadSpotInfo)
            .sumOf { touringRoadInfo ->
                when {
                    // Example: Start without info (1) + a via on a non-preferred road (2) + the
                    // new non-preferred road (2) = 5.
                    touringRoadInfo == null -> 1
                    isPreferred(touringRoadInfo, preferredRoadIds) -> 1
                    else -> 2
                }
            }
        // With zoomIndex 3 the limit is 5, so the total of 5 in the example above is still added;
        // 6 would be rejected.
        if (spotCount > mapStateController.zoomIndex + START_AND_GOAL_COUNT) {
            return Single.just(TouringRoadAddResult.LIMIT_EXCEEDED)
        }

        // Renumbering starts at 0 so that the vias left after filtering stay consecutive.
        var midSpotIndex = 0
        // 経由地とゴールを経由地としてIndexを振り直す
        val afterList = mutableListOf<Pair<RouteSearchSpotType, RoutePriority?>>()
        for ((type, priority) in currentSpotWithoutNoDataSpot) {
            // The start passes through unchanged; each old via and the old goal become vias in
            // list order, keeping their search type, road info and priority.
            val newType = when (type) {
                is RouteSpotVia, is RouteSpotGoal -> {
                    RouteSpotVia(
                        index = midSpotIndex++,
                        spot = type.spot,
                        peltaRiaType = type.searchType,
                        touringRoadInfo = type.touringRoadInfo,
                    )
                }

                else -> {
                    type
                }
            }
            afterList.add(newType to priority)
        }

        // 終点追加
        afterList.add(
            RouteSpotGoal(
                spot = spot,
                peltaRiaType = PeltaRiaType.NORMAL,
                touringRoadInfo = designatedTouringRoadSpotInfo,
            ) to null,
        )

        // ADDED is emitted only after the save completes.
        return save(afterList)
            .andThen(Single.just(TouringRoadAddResult.ADDED))
    }

    /**
     * Conversion runs on the computation scheduler and the list is delivered on the main thread.
     */
    fun getRouteResultLocationList(): Single<List<RouteResultLocation>> {
        return repository.routeSpots()
            .map { routeSearchSpotList ->
                routeSearchSpotListToLocations(routeSearchSpotList)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** [RouteSearchSpot] を [RouteResultLocation] に変換し、TouringRoad の地点を展開する */
    private fun routeSearchSpotListToLocations(
        routeSearchSpotList: List<RouteSearchSpot>,
    ): List<RouteResultLocation> {
        // A null lat or lon becomes 0 and a null name becomes empty, or 現在地 for the rider's position.
        val spotRows = routeSearchSpotList.map { searchSpot ->
            RouteResultLocation(
                name = searchSpot.name
                    ?: if (searchSpot.peltaRiaType == PeltaRiaType.CURRENT) RouteSpotName.Current.name else "",
                latMillSec = searchSpot.lat ?: 0,
                lonMillSec = searchSpot.lon ?: 0,
                roadCategory = searchSpot.roadCategory,
                code = searchSpot.code,
                type = searchSpot.peltaRiaType,
                nodeId = searchSpot.nodeId,
                intersectionId = searchSpot.intersectionId,
                isExcludeTunnel = searchSpot.isExcludeTunnel == 1,
                sectionPriority = searchSpot.sectionPriorityId?.let { RoutePriority.findById(it).toSectionChipPriority() },
            ) to searchSpot.touringRoadInfo()
        }
        // Each location is paired with its row's touring road info so the expansion can use it.
        return spotRows.expandTouringRoadLocations()
    }

    /**
     * Same threading as getRouteResultLocationList.
     */
    fun isMaxLimitInterSection(): Single<Boolean> {
        return repository.routeSpots()
            .map { list ->
                isMaxLimitInterSectionList(list)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun isMaxLimitInterSectionList(list: List<RouteSearchSpot>): Boolean {
        // Only spots with a non-empty intersectionId count, so with 2 such spots the result is
        // true whatever the total spot count.
        return list.filter { route ->
            !route.intersectionId.isNullOrEmpty()
        }.size >= MAX_INTERSECTION_SPOT_COUNT
    }

    fun removeVia(skipViaIndex: Int): Completable {
        // The via count is read when removeVia is called, not when it is subscribed.
        return repository.removeVia(skipViaIndex, remainingViaCount())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Feeds addSpot and addTouringRoadSpot, which receive the list on the main thread.
     */
    fun routeSpotList(): Single<List<Pair<RouteSearchSpotType, RoutePriority?>>> {
        return repository.routeSpots()
            .map { list ->
                routeSpotListMapper(list)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun routeSpotListMapper(
        list: List<RouteSearchSpot>,
    ): List<Pair<RouteSearchSpotType, RoutePriority?>> {
        if (list.isEmpty()) {
            // With no stored rows the list is a current-position start, a goal with no spot, and
            // an Inserter, so edits always find a goal to act on.
            return mutableListOf(
                RouteSpotStart(peltaRiaType = PeltaRiaType.CURRENT) to null,
                RouteSpotGoal() to null,
                RouteSpotInserter() to null,
            )
        }

        val result = list
            .mapIndexed { index, spot ->
                val result = when (index) {
                    // 始点
                    0 -> {
                        RouteSpotStart(
                            spot = spot.convert(),
                            peltaRiaType = spot.peltaRiaType,
                            touringRoadInfo = spot.touringRoadInfo(),
                        )
                    }
                    // ゴール
                    list.size - 1 -> {
                        RouteSpotGoal(
                            spot = spot.convert(),
                            peltaRiaType = spot.peltaRiaType,
                            touringRoadInfo = spot.touringRoadInfo(),
                        )
                    }
                    else -> {
                        // 経由地
                        RouteSpotVia(
                            index = index - 1,
                            spot = spot.convert(),
                            touringRoadInfo = spot.touringRoadInfo(),
                        )
                    }
                }
                // The search type is set on every entry here because the via constructor is not
                // given one.
                result.apply {
                    searchType = spot.peltaRiaType
                } to spot.sectionPriorityId?.toInt()?.let {
                    RoutePriority.findById(it).toSectionChipPriority()
                }
            }.toMutableList()

        // 地点数が上限に達していなければ、地点追加用の Inserter を末尾に付与
        if (result.size < mapStateController.zoomIndex + START_AND_GOAL_COUNT) {
            result.add(RouteSpotInserter() to null)
        }

        return result
    }

    fun save(
        list: List<Pair<RouteSearchSpotType, RoutePriority?>>,
    ): Completable {
        // Inserter フィルタのあとの位置で index を振る（フィルタ前の enumerate だと離れた index が付く）
        val savedList = list
            .filterNot { it.first is RouteSpotInserter }
            .mapIndexed { index, pair ->
                val (spot, sectionPriority) = pair
                // Each entry's position after filtering becomes its stored index, and only the
                // priority id is kept.
                RouteSearchSpot.convert(
                    spot = spot,
                    index = index,
                    sectionPriorityId = sectionPriority?.id,
                )
            }
        // The whole rebuilt list is passed in one call, so callers must always pass every spot,
        // not just the changed ones.
        return repository.save(savedList)
            .subscribeOn(Schedulers.io())
    }

    /**
     * [list] の TouringRoad の地点を畳んでからルート地点を保存する。
     */
    fun saveLocationList(list: List<RouteResultLocation>): Completable {
        // Folding reverses expandTouringRoadLocations so that rows read by
        // getRouteResultLocationList can be saved back.
        val rows = list.foldTouringRoadLocations()
        return saveSpotRows(rows)
    }

    /**
     * [RouteResultLocation] と TouringRoad 付加情報の対を保存する。
     */
    fun saveSpotRows(
        rows: List<Pair<RouteResultLocation, TouringRoadSpotInfo?>>,
    ): Completable {
        // The stored index follows row order; the address code is saved only when the location's
        // useRouteAddressCode flag is set.
        val list = rows.mapIndexed { index, (location, touringRoadInfo) ->
            RouteSearchSpot.convert(
                name = location.name,
                lat = location.latMillSec,
                lon = location.lonMillSec,
                roadCategory = location.roadCategory,
                code = location.code,
                searchType = location.type,
                index = index,
                node = location.nodeId,
                intersectionId = location.intersectionId,
                isExcludeTunnel = location.isExcludeTunnel,
                addressCode = if (location.useRouteAddressCode) location.addressCode else null,
                sectionPriorityId = location.sectionPriority?.id,
                touringRoadInfo = touringRoadInfo,
            )
        }

        return repository.save(list)
            .subscribeOn(Schedulers.io())
    }

    // 始点・終点更新
    fun update(index: Int, routeSearchSpot: RouteSearchSpotType): Completable {
        // Only the single row at index is passed to the repository; other rows are not touched.
        return repository.update(
            RouteSearchSpot.convert(routeSearchSpot, index),
        ).subscribeOn(Schedulers.io())
    }

    /**
     * 終点を指定地点で更新
     */
    fun updateGoal(spot: Spot): Completable {
        // The last index of the latest stored list is taken as the goal; an empty list gives -1.
        // The inner calls choose their own schedulers, so the outer Completable does not set one.
        return Completable.create { emitter ->

            // 終点を最新のリストから特定
            repository.routeSpots()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    update(
                        index = list.size - 1,
                        routeSearchSpot = RouteSpotGoal(spot),
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            emitter.onCompleteSafely()
                        }, {
                            emitter.onErrorSafely(it)
                        })
                }, {
                    emitter.onErrorSafely(it)
                })
        }
    }

    fun updateSpotStart(): Completable {
        // Delegates entirely to the repository on the io scheduler.
        return repository.updateSpotStart()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Both constants are added to zoomIndex in spot limits; MAX_INTERSECTION_SPOT_COUNT also caps
     * the spots that carry an intersectionId.
     */
    companion object {
        /**
         * 始点と終点の地点数
         * */
        private const val START_AND_GOAL_COUNT = 2

        /**
         * 交差点指定できる地点数の上限
         * */
        private const val MAX_INTERSECTION_SPOT_COUNT = 2
    }

    /**
     * ツーリング指定道路の追加結果
     */
    enum class TouringRoadAddResult {
        /**
         * 追加した
         */
        ADDED,

        /**
         * 経路にゴール（終点）が存在しない
         */
        NO_GOAL,

        /**
         * 経路が制限されたポイント数を超えているため追加しなかった
         */
        LIMIT_EXCEEDED,
    }
}
