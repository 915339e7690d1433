package app.di2

import com.sysazo.local.bike.infra.LogRepository
import app.di.bindings.f0_2

/**
 * Takes the same LogRepository type argument as LogRepositoryKey.
 */
class LogRepositoryType : f0_2<LogRepository>()
