package app.di2

import com.sysazo.local.bike.infra.net.api.AccountApi

/**
 * アカウント API を取得するための型情報を保持する。
 */
class AccountApiTypeToken : org.kodein.di.TypeReference<AccountApi>()
