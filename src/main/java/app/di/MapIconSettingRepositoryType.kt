package app.di

import com.sysazo.local.bike.infra.MapIconSettingRepository
import app.di.bindings.f0_2

/**
 * Subclassing records MapIconSettingRepository as f0_2's type argument in the declared supertype,
 * readable at runtime.
 */
class MapIconSettingRepositoryType : f0_2<MapIconSettingRepository>()
