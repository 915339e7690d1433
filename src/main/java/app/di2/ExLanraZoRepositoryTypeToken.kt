package app.di2

import com.sysazo.local.bike.infra.ExLanraZoRepository

/**
 * Type key for ExLanraZoRepository, carried in the superclass type argument.
 */
class ExLanraZoRepositoryTypeToken : org.kodein.di.TypeReference<ExLanraZoRepository>()
