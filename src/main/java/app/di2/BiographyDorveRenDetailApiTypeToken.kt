package app.di2

import com.sysazo.local.bike.infra.net.api.BiographyDorveRenDetailApi

/**
 * 走行ログ詳細 API を取得するための型情報を保持する。
 */
class BiographyDorveRenDetailApiTypeToken : org.kodein.di.TypeReference<BiographyDorveRenDetailApi>()
