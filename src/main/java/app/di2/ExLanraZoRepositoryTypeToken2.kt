package app.di2

import com.sysazo.local.bike.infra.ExLanraZoRepository

/**
 * Declares the same ExLanraZoRepository type argument that ExLanraZoRepositoryTypeToken does.
 */
class ExLanraZoRepositoryTypeToken2 : org.kodein.di.TypeReference<ExLanraZoRepository>()
