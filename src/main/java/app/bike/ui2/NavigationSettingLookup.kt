package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.NavigationSettingRepository

/** Injection token for [NavigationSettingRepository]. */
internal class NavigationSettingLookup : TypeReference<NavigationSettingRepository>()
