package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase

/**
 * Type key for BikeModelDatabase; BikeModelDaoProvider resolves the database through it.
 */
class BikeModelDatabaseLookupTypeRef : fz.f0_2<BikeModelDatabase>()
