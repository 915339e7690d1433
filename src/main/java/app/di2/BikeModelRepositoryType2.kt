package app.di2

import com.sysazo.local.bike.infra.BikeModelRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the BikeModelRepository type argument.
 */
class BikeModelRepositoryType2 : f0_2<BikeModelRepository>()
