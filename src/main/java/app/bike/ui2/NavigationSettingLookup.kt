package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.NavigationSettingRepository

/** Injection token for [NavigationSettingRepository]. */
internal class NavigationSettingLookup : TypeToken<NavigationSettingRepository>()
