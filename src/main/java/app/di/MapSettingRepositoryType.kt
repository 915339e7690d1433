package app.di

import com.sysazo.local.bike.infra.MapSettingRepository
import app.di.bindings.f0_2

/**
 * Subclassing records MapSettingRepository as f0_2's type argument in the declared supertype,
 * readable at runtime.
 */
class MapSettingRepositoryType : f0_2<MapSettingRepository>()
