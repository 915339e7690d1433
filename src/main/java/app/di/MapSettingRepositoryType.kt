package app.di

import com.sysazo.local.bike.infra.MapSettingRepository
import org.kodein.di.TypeReference

/**
 * Subclassing records MapSettingRepository as TypeReference's type argument in the declared supertype,
 * readable at runtime.
 */
class MapSettingRepositoryType : TypeReference<MapSettingRepository>()
