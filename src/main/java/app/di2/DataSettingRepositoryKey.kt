package app.di2

import com.sysazo.local.bike.infra.DataSettingRepository

/**
 * Type key for DataSettingRepository; the generic argument is what keys it.
 */
class DataSettingRepositoryKey : org.kodein.di.TypeReference<DataSettingRepository>()
