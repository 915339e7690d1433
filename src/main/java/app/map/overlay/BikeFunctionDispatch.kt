/*
 * Routes one argument to one of three small operations chosen by an integer variant. It also
 * defines the two extensions that the dispatcher calls: a marker-type check, and a factory that
 * resolves two dependencies from a Kodein context to build UpdateBikeModelMasterUseCase.
 */
package app.map.overlay

import app.bikemodel.BikeModelMasterSource
import app.dorveren.marker.DorveRenMarker
import app.dorveren.marker.DorveRenMarkerType
import com.sysazo.local.bike.data.gasstation.GasStationSearchServiceType
import com.sysazo.local.bike.infra.BikeModelRepository
import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.usecase.UpdateBikeModelMasterUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs one of several small functions, chosen by [variant].
class BikeFunctionDispatch(
    val variant: Int,
) : Function1<Any?, Any?> {
    /**
     * Variant 0 casts to DorveRenMarker and 1 to GasStationSearchServiceType; any other value,
     * negatives included, casts to NoArgBindingKodein, and an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> (value as DorveRenMarker).isDorveRen()
        1 -> SpotRepository.gasStationServiceParam(value as GasStationSearchServiceType)
        else -> (value as NoArgBindingKodein<*>).updateBikeModelMasterUseCase()
    }
}

fun NoArgBindingKodein<*>.updateBikeModelMasterUseCase(): UpdateBikeModelMasterUseCase {
    val repository = dkodein.Instance(TT(object : TypeReference<BikeModelRepository>() {}), null) as BikeModelRepository
    val masterSource = dkodein.Instance(TT(object : TypeReference<BikeModelMasterSource>() {}), null) as BikeModelMasterSource
    return UpdateBikeModelMasterUseCase(repository, masterSource)
}

/**
 * True for TRAVEL_LOG markers; every other marker type gives false.
 */
fun DorveRenMarker.isDorveRen(): Boolean =
    this.markerType == DorveRenMarkerType.TRAVEL_LOG
