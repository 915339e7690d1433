/*
 * Kodein type key that carries UserSettingRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.UserSettingRepository

class UserSettingRepositoryTypeToken : org.kodein.di.TypeReference<UserSettingRepository>()
