/*
 * Room DAO over ROUTE_SEARCH_SPOT_T. None of its methods suspend, so each one runs its query on
 * the caller's thread.
 */
package com.sysazo.local.bike.infra.database.route

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpot
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType

@Dao
interface RouteSpotDao {

    @Query("DELETE FROM ROUTE_SEARCH_SPOT_T")
    fun deleteAll()

    @Query("SELECT * FROM ROUTE_SEARCH_SPOT_T")
    fun getAll(): List<RouteSearchSpot>

    /**
     * Uses Room's default abort strategy, so an index already in the table makes the insert fail.
     */
    @Insert
    fun insertAll(searchSpotList: List<RouteSearchSpot>)

    @Update
    fun update(routeSearchSpot: RouteSearchSpot)

    /**
     * With the defaults, every row marked CURRENT becomes NORMAL.
     */
    @Query("UPDATE ROUTE_SEARCH_SPOT_T SET spot_search_type = :normal_id WHERE spot_search_type = :current_id")
    fun updateSpotStart(current_id: Int = PeltaRiaType.CURRENT.id, normal_id: Int = PeltaRiaType.NORMAL.id)
}
