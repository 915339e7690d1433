package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.parking.BikeParkingFilterHelper
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse
import com.sysazo.local.bike.usecase.BiographyDorveRenDetailUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.text.MatchResult

// Runs the function selected by kind
class BiographyDorveRenDetailUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kind 0 takes a SpotResponse and kind 1 a MatchResult. Every other kind treats p1 as NoArgBindingKodein and
     * builds BiographyDorveRenDetailUseCase. A p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.extractSpots(p1 as SpotResponse)
            1 -> BikeParkingFilterHelper.mapMatchResult(p1 as MatchResult)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.BiographyDorveRenDetailRepositoryType()
                val biographyDorveRenDetailRepository =
                    directDi.Instance(TT(typeReference), null) as BiographyDorveRenDetailRepository
                BiographyDorveRenDetailUseCase(biographyDorveRenDetailRepository)
            }
        }
    }
}
