package app.di2

import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase

/**
 * Type key for ExLanraZoDatabase; the generic argument is what keys it.
 */
class ExLanraZoDatabaseTypeRef : org.kodein.di.TypeReference<ExLanraZoDatabase>()
