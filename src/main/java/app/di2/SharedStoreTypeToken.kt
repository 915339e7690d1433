package app.di2

import app.settings.DebugPreference

/**
 * DebugPreference を取得するための型情報を保持する。
 */
class SharedStoreTypeToken : org.kodein.di.TypeReference<DebugPreference>()
