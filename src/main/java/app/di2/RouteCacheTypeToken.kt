package app.di2

import app.settings.AccountPrefs

/**
 * AccountPrefs を取得するための型情報を保持する。
 */
class RouteCacheTypeToken : fz.f0_2<AccountPrefs>()
