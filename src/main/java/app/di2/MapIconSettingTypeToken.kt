package app.di2

import com.sysazo.local.bike.infra.MapIconSettingRepository

/**
 * 地図アイコン設定の型情報を保持する。
 */
class MapIconSettingTypeToken : org.kodein.di.TypeReference<MapIconSettingRepository>()
