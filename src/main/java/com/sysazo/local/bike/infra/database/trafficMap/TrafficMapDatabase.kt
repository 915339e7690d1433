/*
 * Declares the Room database that holds seven traffic-map tables at schema version 1 and exposes
 * one DAO for each table. Room checks the declared version against the stored schema, so any
 * change to a listed entity's columns needs a higher version and a matching migration. All data
 * for shapes, colors, info, version and highway gateways lives in this one database file.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeColor
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeInfo
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeLine
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapePolyline
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapVersion

/**
 * 車系規制モデルのデータベース
 */
@Database(
    entities = [
        TrafficMapShapePolyline::class,
        TrafficMapShapeLine::class,
        TrafficMapShapeCircle::class,
        TrafficMapShapeInfo::class,
        TrafficMapShapeColor::class,
        TrafficMapVersion::class,
        TrafficMapHighwayGateway::class,
    ],
    version = 1,
)
/**
 * Abstract because Room generates the subclass that implements each DAO accessor below; callers
 * never implement them.
 */
abstract class TrafficMapDatabase : RoomDatabase() {
    abstract fun trafficMapPolyline(): TrafficMapPolylineDao
    abstract fun trafficMapLine(): TrafficMapLineDao
    abstract fun trafficMapCircle(): TrafficMapCircleDao
    abstract fun trafficMapInfo(): TrafficMapInfoDao
    abstract fun trafficMapColor(): TrafficMapColorDao
    abstract fun trafficMapVersion(): TrafficMapVersionDao
    abstract fun trafficMapHighwayGateway(): TrafficMapHighwayGatewayDao
}
