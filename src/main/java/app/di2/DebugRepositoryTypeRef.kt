package app.di2

import com.sysazo.local.bike.infra.DebugRepository

/**
 * Type key for DebugRepository; the generic argument is what keys it.
 */
class DebugRepositoryTypeRef : fz.f0_2<DebugRepository>()
