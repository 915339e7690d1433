package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase
import app.di.bindings.f0_2

/**
 * Takes the same BikeModelDatabase argument as BikeModelDatabaseType.
 */
class BikeModelDatabaseHolderType : f0_2<BikeModelDatabase>()
