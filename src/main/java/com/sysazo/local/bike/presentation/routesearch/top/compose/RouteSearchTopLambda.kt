package com.sysazo.local.bike.presentation.routesearch.top.compose

import app.di2.StargazingRepositoryKey
import com.sysazo.local.bike.infra.StargazingRepository
import com.sysazo.local.bike.usecase.StargazingUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * A one-argument lambda of the route search top screen's package; [kind] selects which body runs.
 * Kind 1, the one the use-case module registers, takes the binding and builds the
 * StargazingUseCase from the stargazing repository.
 */
class RouteSearchTopLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val binding = arg as NoArgBindingKodein<*>
        return StargazingUseCase(binding.dkodein.Instance(TT(StargazingRepositoryKey()), null) as StargazingRepository)
    }
}
