/*
 * Type token for GarageDatabase; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.database.garage.GarageDatabase

class GarageDatabaseKey3 : TypeReference<GarageDatabase>()
