package app.di

import com.sysazo.local.bike.infra.NavigationSettingRepository
import app.di.bindings.f0_2

/**
 * Subclassing records NavigationSettingRepository as f0_2's type argument in the declared
 * supertype, readable at runtime.
 */
class NavigationSettingRepositoryType : f0_2<NavigationSettingRepository>()
