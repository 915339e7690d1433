package app.di2

import com.sysazo.local.bike.infra.net.api.TrafficMapApi

/**
 * 交通地図APIを取得するための型情報を保持する。
 */
class TrafficMapApiTypeToken : org.kodein.di.TypeReference<TrafficMapApi>()
