package app.di2

import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase

/**
 * 交通地図データベースを取得するための型情報を保持する。
 */
class TrafficMapDatabaseTypeToken : org.kodein.di.TypeReference<TrafficMapDatabase>()
