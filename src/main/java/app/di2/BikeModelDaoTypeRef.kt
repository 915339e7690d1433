/*
 * Kodein type key capturing BikeModelDao as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao

class BikeModelDaoTypeRef : org.kodein.di.TypeReference<BikeModelDao>()
