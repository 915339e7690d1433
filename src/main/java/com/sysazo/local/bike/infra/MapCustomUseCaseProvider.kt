package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.usecase.MapCustomUseCase
import notification.AppModule
import app.di.bindings.j0_2
import di.binding.n_2

// Runs the function selected by kind
class MapCustomUseCaseProvider(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Only kind 0 maps a Coord. Every other kind treats p1 as n_2 and builds MapCustomUseCase. A
     * p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SpotRepository.mapCoord(p1 as Coord)
            else -> {
                val scope = p1 as n_2
                val directDi = scope.b()
                val typeReference = AppModule.MapCustomRepositoryType()
                val mapCustomRepository =
                    directDi.a(j0_2.b(typeReference.superType), null) as MapCustomRepository
                MapCustomUseCase(mapCustomRepository)
            }
        }
    }
}
