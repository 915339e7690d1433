package app.di2

import com.sysazo.local.bike.infra.GoogleAdRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the GoogleAdRepository type argument.
 */
class GoogleAdRepositoryType : f0_2<GoogleAdRepository>()
