package app.di

import com.sysazo.local.bike.infra.NavigationSettingRepository
import org.kodein.di.TypeReference

/**
 * Subclassing records NavigationSettingRepository as TypeReference's type argument in the declared
 * supertype, readable at runtime.
 */
class NavigationSettingRepositoryType : TypeReference<NavigationSettingRepository>()
