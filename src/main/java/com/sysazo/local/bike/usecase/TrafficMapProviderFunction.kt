package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.TrafficMapRepository
import app.di2.UseCaseModule.TrafficMapRepositoryBinding
import app.di.bindings.j0_2
import di.binding.n_2

// Shared function object; kind selects which body runs.
class TrafficMapProviderFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> RouteSpotUseCase.onSpotsLoaded(arg as List<*>)
            else -> {
                // Any kind but 0 treats arg as a binding. It builds a new TrafficMapUseCase on
                // every call.
                val binding = arg as n_2
                val dkodein = binding.b()
                val repository = dkodein.a(j0_2.b(TrafficMapRepositoryBinding().superType), null) as TrafficMapRepository
                TrafficMapUseCase(repository)
            }
        }
    }
}
