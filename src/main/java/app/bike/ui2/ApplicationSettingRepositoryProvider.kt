package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.ApplicationSettingRepository

/** Injection token for [ApplicationSettingRepository]. */
internal class ApplicationSettingRepositoryProvider : TypeToken<ApplicationSettingRepository>()
