package app.di2

import com.sysazo.local.bike.infra.ExperimentalRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the ExperimentalRepository type argument.
 */
class ExperimentalRepositoryType : f0_2<ExperimentalRepository>()
