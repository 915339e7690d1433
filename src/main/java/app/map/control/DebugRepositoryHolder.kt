/*
 * Captures DebugRepository as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.DebugRepository

class DebugRepositoryHolder : TypeReference<DebugRepository>()
