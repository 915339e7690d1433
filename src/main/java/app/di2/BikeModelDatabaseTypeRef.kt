/*
 * Kodein type key for BikeModelDatabase, as BikeModelDatabaseLookupTypeRef also is.
 */
package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase

class BikeModelDatabaseTypeRef : org.kodein.di.TypeReference<BikeModelDatabase>()
