package app.di2

import com.sysazo.local.bike.infra.AndroidAutoSettingRepository

/**
 * Type key for AndroidAutoSettingRepository; the generic argument is what keys it.
 */
class AndroidAutoSettingRepositoryKey : org.kodein.di.TypeReference<AndroidAutoSettingRepository>()
