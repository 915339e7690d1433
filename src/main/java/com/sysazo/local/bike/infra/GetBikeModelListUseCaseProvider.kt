package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.gasstation.GasStationSearchOption
import com.sysazo.local.bike.usecase.GetBikeModelListUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class GetBikeModelListUseCaseProvider(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a GasStationSearchOption. Every other kind treats p1 as NoArgBindingKodein and builds
     * GetBikeModelListUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.mapGasStationSearchOption(p1 as GasStationSearchOption)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.BikeModelRepositoryType()
                val bikeModelRepository =
                    directDi.Instance(TT(typeReference), null) as BikeModelRepository
                GetBikeModelListUseCase(bikeModelRepository)
            }
        }
    }
}
