package app.di2

import com.sysazo.local.bike.infra.UserSettingRepository

/**
 * Type key for UserSettingRepository; the generic argument is what keys it.
 */
class UserSettingRepositoryKey : org.kodein.di.TypeReference<UserSettingRepository>()
