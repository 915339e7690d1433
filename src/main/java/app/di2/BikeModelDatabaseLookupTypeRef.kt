/*
 * Kodein type key for BikeModelDatabase, as BikeModelDatabaseTypeRef also is.
 */
package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase

class BikeModelDatabaseLookupTypeRef : org.kodein.di.TypeReference<BikeModelDatabase>()
