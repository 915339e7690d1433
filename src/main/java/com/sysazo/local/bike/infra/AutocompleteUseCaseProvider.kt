package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.response.peltaria.EventSpotResponse
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class AutocompleteUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps an EventSpotResponse. Every other kind treats p1 as NoArgBindingKodein and builds
     * AutocompleteUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.mapEventSpotResponse(p1 as EventSpotResponse)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.AutocompleteRepositoryType()
                val autocompleteRepository =
                    directDi.Instance(TT(typeReference), null) as AutocompleteRepository
                AutocompleteUseCase(autocompleteRepository)
            }
        }
    }
}
