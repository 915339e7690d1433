/*
 * Kodein type key capturing DebugRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.DebugRepository

class DebugRepositoryTypeRef : org.kodein.di.TypeReference<DebugRepository>()
