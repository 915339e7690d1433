package app.di2

import com.sysazo.local.bike.infra.MapSettingRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the MapSettingRepository type argument.
 */
class MapSettingRepositoryType : f0_2<MapSettingRepository>()
