package app.di2

import com.sysazo.local.bike.infra.AnnounceRepository

/**
 * Type key for AnnounceRepository; the generic argument is what keys it.
 */
class AnnounceRepositoryKey : org.kodein.di.TypeReference<AnnounceRepository>()
