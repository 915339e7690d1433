package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.startupinfo.StrongWindBridge
import com.sysazo.local.bike.infra.net.response.peltaria.SpotDetailResponse
import com.sysazo.local.bike.usecase.EventTrafficUseCase
import app.di2.EventTrafficRepositoryTypeToken
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class EventTrafficUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 cast p1 to the type being mapped. Any other kind treats p1 as NoArgBindingKodein and builds
     * EventTrafficUseCase. A p1 of another type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // SpotRepository's spot-detail mapping and the debug menu's bridge label.
            0 -> (p1 as SpotDetailResponse).items
            1 -> (p1 as StrongWindBridge).label
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = EventTrafficRepositoryTypeToken()
                // This cast throws ClassCastException if the result for this type reference is not
                // an EventTrafficRepository.
                val eventTrafficRepository =
                    directDi.Instance(TT(typeReference), null) as EventTrafficRepository
                EventTrafficUseCase(eventTrafficRepository)
            }
        }
    }
}
