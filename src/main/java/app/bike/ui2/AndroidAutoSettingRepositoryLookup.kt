package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository

/** Injection token for [AndroidAutoSettingRepository]. */
internal class AndroidAutoSettingRepositoryLookup : TypeToken<AndroidAutoSettingRepository>()
