/*
 * Kodein type token that captures the MapSettingRepository type for injection.
 */
package app.bike.ui2

import com.sysazo.local.bike.infra.MapSettingRepository
import org.kodein.di.TypeReference

class MapSettingRepositoryRef : TypeReference<MapSettingRepository>()
