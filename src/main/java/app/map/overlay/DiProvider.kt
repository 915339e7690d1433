package app.map.overlay

import com.sysazo.local.bike.infra.EmergencyCallInfoRepository
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import app.di2.EmergencyCallInfoRepositoryBinding
import app.di2.GarageUseCaseBinding3
import app.di.bindings.TypeUtils
import di.binding.ScopedBinder
import app.dorveren.marker.DorveRenMarker
import app.dorveren.marker.DorveRenMarkerType

private object DiProvider {
    /**
     * The argument must be a ScopedBinder, or the cast throws. Both dependencies are resolved by
     * supertype with no tag.
     */
    fun provideComponent(`object`: Any?): EmergencyCallInfoUseCase {
        val repository = (`object` as ScopedBinder).direct().instance(
            TypeUtils.typeToken(EmergencyCallInfoRepositoryBinding().getSuperType()),
            null
        ) as EmergencyCallInfoRepository
        val garageUseCase = `object`.direct().instance(
            TypeUtils.typeToken(GarageUseCaseBinding3().getSuperType()),
            null
        ) as GarageUseCase
        return EmergencyCallInfoUseCase(repository, garageUseCase)
    }

    /**
     * True only for markers of type TRAVEL_LOG.
     */
    fun provideRenderer(dorveRenMarker: DorveRenMarker): Boolean =
        dorveRenMarker.markerType == DorveRenMarkerType.TRAVEL_LOG
}
