/*
 * Subclasses Kodein's TypeReference to capture AndroidAutoSettingRepository as a type token for
 * lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.AndroidAutoSettingRepository

class AndroidAutoSettingRepositoryType : org.kodein.di.TypeReference<AndroidAutoSettingRepository>()
