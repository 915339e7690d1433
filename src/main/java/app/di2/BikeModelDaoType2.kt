package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the BikeModelDao type argument.
 */
class BikeModelDaoType2 : f0_2<BikeModelDao>()
