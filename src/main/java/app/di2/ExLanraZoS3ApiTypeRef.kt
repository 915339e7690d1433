package app.di2

import com.sysazo.local.bike.infra.net.api.ExLanraZoS3Api

/**
 * Type key for ExLanraZoS3Api; the generic argument is what keys it.
 */
class ExLanraZoS3ApiTypeRef : org.kodein.di.TypeReference<ExLanraZoS3Api>()
