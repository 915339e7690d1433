/*
 * Kodein type key that carries ApplicationSettingRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.ApplicationSettingRepository

class ApplicationSettingRepositoryTypeToken : org.kodein.di.TypeReference<ApplicationSettingRepository>()
