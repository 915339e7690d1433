package app.di2

import com.sysazo.local.bike.infra.LogRepository
import app.di.bindings.f0_2

/**
 * Takes the same LogRepository type argument as LogRepositoryType.
 */
class LogRepositoryKey : f0_2<LogRepository>()
