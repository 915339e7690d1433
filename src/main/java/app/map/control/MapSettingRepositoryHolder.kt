/*
 * Captures MapSettingRepository as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.MapSettingRepository

class MapSettingRepositoryHolder : TypeReference<MapSettingRepository>()
