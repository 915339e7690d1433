package app.di

import com.sysazo.local.bike.infra.MapIconSettingRepository
import org.kodein.di.TypeReference

/**
 * Subclassing records MapIconSettingRepository as TypeReference's type argument in the declared supertype,
 * readable at runtime.
 */
class MapIconSettingRepositoryType : TypeReference<MapIconSettingRepository>()
