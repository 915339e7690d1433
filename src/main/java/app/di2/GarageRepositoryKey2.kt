/*
 * Type token for GarageRepository; the subclass keeps its generic argument despite erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.GarageRepository

class GarageRepositoryKey2 : TypeReference<GarageRepository>()
