package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.NavigationSettingRepository

/**
 * Type token for NavigationSettingRepository; subclassing records the argument at runtime.
 */
class NavigationSettingRepositoryKey2 : TypeToken<NavigationSettingRepository>()
