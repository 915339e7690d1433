package app.di2

import com.sysazo.local.bike.infra.ExLanraZoRepository

/**
 * Declares the same ExLanraZoRepository type argument that ExLanraZoRepositoryTypeToken does.
 */
class ExLanraZoRepositoryTypeToken2 : fz.f0_2<ExLanraZoRepository>()
