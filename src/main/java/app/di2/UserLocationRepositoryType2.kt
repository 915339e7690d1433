package app.di2

import com.sysazo.local.bike.infra.UserLocationRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the UserLocationRepository type argument.
 */
class UserLocationRepositoryType2 : f0_2<UserLocationRepository>()
