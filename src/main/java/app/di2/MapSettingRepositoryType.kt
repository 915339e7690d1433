/*
 * TypeReference key that carries MapSettingRepository into Kodein's TT type tokens.
 */
package app.di2

import com.sysazo.local.bike.infra.MapSettingRepository
import org.kodein.di.TypeReference

class MapSettingRepositoryType : TypeReference<MapSettingRepository>()
