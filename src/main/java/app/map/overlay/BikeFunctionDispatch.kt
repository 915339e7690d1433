package app.map.overlay

import app.bikemodel.BikeModelMasterSource
import app.dorveren.marker.DorveRenMarker
import app.dorveren.marker.DorveRenMarkerType
import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType
import com.sysazo.local.bike.infra.BikeModelRepository
import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.usecase.UpdateBikeModelMasterUseCase
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import di.binding.n_2

// Runs one of several small functions, chosen by [variant].
class BikeFunctionDispatch(
    val variant: Int,
) : Function1<Any?, Any?> {
    /**
     * Variants 0 and 1 are matched exactly, and any other value takes the last branch. Each cast
     * throws ClassCastException when value is not the type its branch expects.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> (value as DorveRenMarker).isDorveRen()
        1 -> SpotRepository.gasStationServiceParam(value as GasStationSearchServiceType)
        else -> (value as n_2).updateBikeModelMasterUseCase()
    }
}

/**
 * Both dependencies are looked up on every call, so each call builds a new use case.
 */
fun n_2.updateBikeModelMasterUseCase(): UpdateBikeModelMasterUseCase {
    val repository = b().a(j0_2.b(object : f0_2<BikeModelRepository>() {}.superType), null) as BikeModelRepository
    val masterSource = b().a(j0_2.b(object : f0_2<BikeModelMasterSource>() {}.superType), null) as BikeModelMasterSource
    return UpdateBikeModelMasterUseCase(repository, masterSource)
}

fun DorveRenMarker.isDorveRen(): Boolean =
    this.markerType == DorveRenMarkerType.TRAVEL_LOG
