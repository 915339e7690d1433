package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.MapSettingRepository

/** Injection token for [MapSettingRepository]. */
internal class MapSettingRepositoryProvider : TypeToken<MapSettingRepository>()
