/*
 * Type token for NavigationSettingRepository; SpotRepositoryProvider2 resolves the repository
 * through this token.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.NavigationSettingRepository

class NavigationSettingRepositoryKey2 : TypeReference<NavigationSettingRepository>()
