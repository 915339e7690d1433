package app.di2

import com.sysazo.local.bike.infra.BiographyRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the BiographyRepository type argument.
 */
class BiographyRepositoryType : f0_2<BiographyRepository>()
