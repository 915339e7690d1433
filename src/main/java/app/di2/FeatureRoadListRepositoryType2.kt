package app.di2

import com.sysazo.local.bike.infra.FeatureRoadListRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the FeatureRoadListRepository type argument.
 */
class FeatureRoadListRepositoryType2 : f0_2<FeatureRoadListRepository>()
