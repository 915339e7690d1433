package app.map.control

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.MapSettingRepository

/**
 * Carries MapSettingRepository as a TypeToken type argument; no members of its own.
 */
class MapSettingRepositoryHolder : TypeToken<MapSettingRepository>()
