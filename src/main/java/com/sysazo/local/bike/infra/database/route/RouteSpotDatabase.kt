/*
 * Room database with the single ROUTE_SEARCH_SPOT_T table at version 1, and routeSpot() exposes
 * its DAO.
 */
package com.sysazo.local.bike.infra.database.route

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpot

@Database(entities = [RouteSearchSpot::class], version = 1, exportSchema = false)
abstract class RouteSpotDatabase : RoomDatabase() {
    abstract fun routeSpot(): RouteSpotDao
}
