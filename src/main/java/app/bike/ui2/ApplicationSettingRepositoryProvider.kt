package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.ApplicationSettingRepository

/** Injection token for [ApplicationSettingRepository]. */
internal class ApplicationSettingRepositoryProvider : TypeReference<ApplicationSettingRepository>()
