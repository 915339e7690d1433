package app.di2

import com.sysazo.local.bike.infra.net.api.BiographyApi

/**
 * Biography API を取得するための型情報を保持する。
 */
class BiographyApiTypeToken : org.kodein.di.TypeReference<BiographyApi>()
