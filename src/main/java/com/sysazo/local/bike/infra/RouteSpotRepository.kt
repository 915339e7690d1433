/*
 * Keeps the ordered list of route spots (start, vias, goal) in the route spot database, and
 * exposes reads and edits as RxJava Completable and Single values whose database work runs when
 * they are subscribed. Inserting or removing a via reads the whole list, rebuilds it in memory
 * with contiguous indices, clears the table and writes the rebuilt list back. The remaining via
 * count lets callers address only the vias not yet passed: the vias before them count as passed
 * and are skipped when a via is placed or removed.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpot
import app.util8.completeIfActive
import app.util8.successIfActive

class RouteSpotRepository constructor(
        private val db: RouteSpotDatabase
) {

    /**
     * Example: with five spots and remainingViaCount 2, one via counts as passed, so the new via
     * lands at list index 2. A null count places it right after the start.
     */
    fun insertVia(via: RouteSearchSpot, remainingViaCount: Int?): io.reactivex.Completable {
        return io.reactivex.internal.operators.completable.CompletableCreate { emitter ->
            val routeSpotDao = db.routeSpot()
            val spots = insertViaSpot(routeSpotDao.getAll(), via, remainingViaCount)
            // The list is read before the table is cleared, so deleting here and inserting the
            // rebuilt list replaces the table contents as a whole.
            routeSpotDao.deleteAll()
            routeSpotDao.insertAll(spots)
            (emitter as io.reactivex.CompletableEmitter).onComplete()
        }
    }

    /**
     * viaIndex counts from the first remaining via, not from the start spot.
     */
    fun removeVia(viaIndex: Int, remainingViaCount: Int?): io.reactivex.Completable {
        return io.reactivex.internal.operators.completable.CompletableCreate { emitter ->
            val routeSpotDao = db.routeSpot()
            val spots = removeViaSpot(routeSpotDao.getAll(), viaIndex, remainingViaCount)
            routeSpotDao.deleteAll()
            routeSpotDao.insertAll(spots)
            (emitter as io.reactivex.CompletableEmitter).onComplete()
        }
    }

    fun routeSpots(): io.reactivex.Single<List<RouteSearchSpot>> {
        return io.reactivex.internal.operators.single.SingleCreate<List<RouteSearchSpot>> { emitter ->
            emitAllRouteSpots(this, emitter)
        }
    }

    /**
     * Writes the list as given, without re-indexing, so the caller's indices are what end up in
     * the table.
     */
    fun save(searchSpotList: List<RouteSearchSpot>): io.reactivex.Completable {
        return io.reactivex.internal.operators.completable.CompletableCreate { emitter ->
            db.routeSpot().apply {
                deleteAll()
                insertAll(searchSpotList)
            }
            emitter.completeIfActive()
        }
    }

    fun update(routeSearchSpot: RouteSearchSpot): io.reactivex.Completable {
        return io.reactivex.internal.operators.completable.CompletableCreate { emitter ->
            db.routeSpot().apply {
                update(routeSearchSpot)
            }
            emitter.completeIfActive()
        }
    }

    fun updateSpotStart(): io.reactivex.Completable {
        return io.reactivex.internal.operators.completable.CompletableCreate { emitter ->
            db.routeSpot().apply {
                updateSpotStart()
            }
            emitter.completeIfActive()
        }
    }

    /**
     * passedViaCount is the via count minus remainingViaCount, floored at 0, or 0 when
     * remainingViaCount is null. The clamps keep the new via after the start and before the last
     * spot: with three spots and five passed vias, 6 becomes 2. An empty list ends at index 0 and
     * a single spot at index 1.
     */
    private fun insertViaSpot(spots: List<RouteSearchSpot>, via: RouteSearchSpot, remainingViaCount: Int?): List<RouteSearchSpot> {
        // 出発地、目的地は前には挿入させない
        val insertIndex = (passedViaCount(spots, remainingViaCount) + 1)
            .coerceAtMost(spots.lastIndex)
            .coerceAtLeast(FIRST_VIA_INDEX)
            .coerceAtMost(spots.size)
        // The new via takes the sectionPriorityId of the spot it pushes back, or null when it is
        // inserted at the end.
        val sectionPriorityId = spots.getOrNull(insertIndex)?.sectionPriorityId
        // Spots before insertIndex keep their indices. The via gets insertIndex, and each later
        // spot is re-indexed one higher.
        return spots.take(insertIndex) + createReIndexSpot(insertIndex, via, sectionPriorityId) + spots.drop(insertIndex).mapIndexed { index, routeSearchSpot -> createReIndexSpot(insertIndex + 1 + index, routeSearchSpot) }
    }

    private fun removeViaSpot(spots: List<RouteSearchSpot>, viaIndex: Int, remainingViaCount: Int?): List<RouteSearchSpot> {
        // Example: five spots with remainingViaCount 2 give one passed via, so viaIndex 0 maps to
        // list index 2.
        val removeIndex = viaIndex + 1 + passedViaCount(spots, remainingViaCount)
        // An index outside the vias, including one past the end of the list, returns the list
        // unchanged.
        return if (removeIndex in FIRST_VIA_INDEX until spots.lastIndex) { // 出発地、目的地の削除は無視.
            // Each later spot shifts down one index so the indices stay contiguous.
            spots.take(removeIndex) + spots.drop(removeIndex + 1).mapIndexed { index, routeSearchSpot -> createReIndexSpot(removeIndex + index, routeSearchSpot) }
        } else {
            spots
        }
    }

    /**
     * @param src 元データ
     * @param index 変換後のIndex
     * @param sectionPriorityId 変換後のpriorityId
     */
    private fun createReIndexSpot(index: Int, src: RouteSearchSpot, sectionPriorityId: Int? = src.sectionPriorityId): RouteSearchSpot {
        // Copies every field from src except the index and sectionPriorityId, which come from the
        // parameters.
        return RouteSearchSpot(
            index,
            src.lat,
            src.lon,
            src.name,
            src.peltaRiaType,
            src.roadCategory,
            src.code,
            src.nodeId,
            src.intersectionId,
            src.isExcludeTunnel,
            src.addressCode,
            sectionPriorityId,
            src.touringRoadId,
            src.endLat,
            src.endLon
        )
    }

    /**
     * 通過済みの経由地数
     *
     * @param spots       全て経由地リスト
     * @param viaCount    残りの経由地数
     * @return 通過済みの経由地数
     */
    private fun passedViaCount(spots: List<RouteSearchSpot>, viaCount: Int?): Int {
        // 残りの経由地数が設定されている場合は出発地、目的地を除いた残りの経由地数を取得し計算する
        return (viaCount?.let { (spots.size - START_AND_GOAL_COUNT).coerceAtLeast(0) - it }?.coerceAtLeast(0)) ?: 0
    }

    companion object {
        /**
         * Reads all rows when the Single is subscribed and hands them to successIfActive.
         */
        private fun emitAllRouteSpots(repository: RouteSpotRepository, emitter: io.reactivex.SingleEmitter<List<RouteSearchSpot>>) {
            emitter.successIfActive(repository.db.routeSpot().getAll())
        }

        /** 経由地は配列のIndex=1からが経由地 */
        private const val FIRST_VIA_INDEX = 1

        /** 出発地、目的地を除いた選択できる経由地数を出す為の計算式に用いる値 */
        private const val START_AND_GOAL_COUNT = 2
    }
}
