package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.MapSettingRepository

/** Injection token for [MapSettingRepository]. */
internal class MapSettingRepositoryProvider : TypeReference<MapSettingRepository>()
