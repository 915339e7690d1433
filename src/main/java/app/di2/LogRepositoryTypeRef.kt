/*
 * Kodein type key capturing LogRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.LogRepository

class LogRepositoryTypeRef : org.kodein.di.TypeReference<LogRepository>()
