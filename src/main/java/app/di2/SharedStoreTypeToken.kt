package app.di2

import app.settings.DebugPreference

/**
 * DebugPreference を取得するための型情報を保持する。
 */
class SharedStoreTypeToken : fz.f0_2<DebugPreference>()
