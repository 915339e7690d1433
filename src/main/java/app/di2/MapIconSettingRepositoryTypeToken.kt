/*
 * Captures MapIconSettingRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.MapIconSettingRepository

class MapIconSettingRepositoryTypeToken : org.kodein.di.TypeReference<MapIconSettingRepository>()
