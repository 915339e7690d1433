package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase

/**
 * バイクモデル DB を取得するための型情報を保持する。
 */
class BikeModelDatabaseTypeToken : org.kodein.di.TypeReference<BikeModelDatabase>()
