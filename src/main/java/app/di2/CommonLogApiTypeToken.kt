package app.di2

import com.sysazo.local.bike.infra.net.api.CommonLogApi

/**
 * 共通ログAPIを取得するための型情報を保持する。
 */
class CommonLogApiTypeToken : org.kodein.di.TypeReference<CommonLogApi>()
