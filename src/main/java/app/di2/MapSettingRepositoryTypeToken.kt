/*
 * Captures MapSettingRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.MapSettingRepository

class MapSettingRepositoryTypeToken : org.kodein.di.TypeReference<MapSettingRepository>()
