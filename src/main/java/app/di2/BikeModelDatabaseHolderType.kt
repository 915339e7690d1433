/*
 * Kodein key capturing BikeModelDatabase, the same type BikeModelDatabaseType captures.
 */
package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase
import org.kodein.di.TypeReference

class BikeModelDatabaseHolderType : TypeReference<BikeModelDatabase>()
