/*
 * Kodein type token carrying MapCustomRepository through its generic superclass at runtime.
 */
package app.di2

import com.sysazo.local.bike.infra.MapCustomRepository

class MapCustomRepositoryType() : org.kodein.di.TypeReference<MapCustomRepository>() {
}
