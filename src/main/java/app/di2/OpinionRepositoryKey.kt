package app.di2

import com.sysazo.local.bike.infra.OpinionRepository

/**
 * Type key for OpinionRepository; the generic argument is what keys it.
 */
class OpinionRepositoryKey : org.kodein.di.TypeReference<OpinionRepository>()
