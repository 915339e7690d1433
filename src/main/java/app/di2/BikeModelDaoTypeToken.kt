package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao

/**
 * バイクモデル DAO を取得するための型情報を保持する。
 */
class BikeModelDaoTypeToken : org.kodein.di.TypeReference<BikeModelDao>()
