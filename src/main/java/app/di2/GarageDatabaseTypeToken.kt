/*
 * Captures GarageDatabase as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.database.garage.GarageDatabase

class GarageDatabaseTypeToken : org.kodein.di.TypeReference<GarageDatabase>()
