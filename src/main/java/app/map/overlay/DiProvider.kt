/*
 * Builds an EmergencyCallInfoUseCase from a repository and a GarageUseCase looked up in a Kodein
 * binding context, and tells whether a marker is of the travel-log type.
 */
package app.map.overlay

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import app.di2.EmergencyCallInfoRepositoryKey
import app.di2.GarageUseCaseBinding3
import app.dorveren.marker.DorveRenMarker
import app.dorveren.marker.DorveRenMarkerType

object DiProvider {
    fun provideComponent(`object`: Any?): EmergencyCallInfoUseCase {
        // The argument must be a NoArgSimpleBindingKodein; anything else, null included, makes
        // this cast throw.
        val repository = (`object` as NoArgSimpleBindingKodein<*>).dkodein.Instance(
            TT(EmergencyCallInfoRepositoryKey()),
            null
        ) as EmergencyCallInfoRepository
        // The cast above smart-casts the argument, so no second cast is needed here.
        val garageUseCase = `object`.dkodein.Instance(
            TT(GarageUseCaseBinding3()),
            null
        ) as GarageUseCase
        return EmergencyCallInfoUseCase(repository, garageUseCase)
    }

    fun provideRenderer(dorveRenMarker: DorveRenMarker): Boolean =
        dorveRenMarker.markerType == DorveRenMarkerType.TRAVEL_LOG
}
