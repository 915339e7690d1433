/*
 * Captures DebugRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.DebugRepository

class DebugRepositoryTypeToken : org.kodein.di.TypeReference<DebugRepository>()
