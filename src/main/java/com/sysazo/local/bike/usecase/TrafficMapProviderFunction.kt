package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.TrafficMapRepository
import app.di2.UseCaseModule.TrafficMapRepositoryBinding
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

// Shared function object; kind selects which body runs.
class TrafficMapProviderFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind: kind 0 passes a list to RouteSpotUseCase.onSpotsLoaded, and any other
     * kind resolves a TrafficMapRepository from a Kodein no-arg binding and returns a new
     * TrafficMapUseCase around it.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> RouteSpotUseCase.onSpotsLoaded(arg as List<*>)
            else -> {
                val binding = arg as NoArgBindingKodein<*>
                val dkodein = binding.dkodein
                val repository = dkodein.Instance(TT(TrafficMapRepositoryBinding()), null) as TrafficMapRepository
                TrafficMapUseCase(repository)
            }
        }
    }
}
