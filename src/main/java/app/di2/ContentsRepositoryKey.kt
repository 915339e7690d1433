package app.di2

import com.sysazo.local.bike.infra.ContentsRepository

/**
 * Type key for ContentsRepository; the generic argument is what keys it.
 */
class ContentsRepositoryKey : org.kodein.di.TypeReference<ContentsRepository>()
