package app.di2

import app.settings.AccountPrefs

/**
 * AccountPrefs を取得するための型情報を保持する。
 */
class RouteCacheTypeToken : org.kodein.di.TypeReference<AccountPrefs>()
