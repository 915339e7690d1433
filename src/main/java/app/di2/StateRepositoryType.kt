package app.di2

import com.sysazo.local.bike.infra.StateRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the StateRepository type argument.
 */
class StateRepositoryType : f0_2<StateRepository>()
