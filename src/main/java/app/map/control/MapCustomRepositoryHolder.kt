/*
 * Captures MapCustomRepository as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.MapCustomRepository

class MapCustomRepositoryHolder : TypeReference<MapCustomRepository>()
