package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.usecase.MapCustomUseCase
import notification.AppModule
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Runs the function selected by kind
class MapCustomUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a Coord. Every other kind treats p1 as NoArgBindingKodein and builds MapCustomUseCase. A
     * p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.mapCoord(p1 as Coord)
            else -> {
                val scope = p1 as NoArgBindingKodein<*>
                val directDi = scope.dkodein
                val typeReference = AppModule.MapCustomRepositoryType()
                val mapCustomRepository =
                    directDi.Instance(TT(typeReference), null) as MapCustomRepository
                MapCustomUseCase(mapCustomRepository)
            }
        }
    }
}
