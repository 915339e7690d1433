/*
 * Kodein key capturing LogRepository, the same type LogRepositoryKey captures.
 */
package app.di2

import com.sysazo.local.bike.infra.LogRepository
import org.kodein.di.TypeReference

class LogRepositoryType : TypeReference<LogRepository>()
