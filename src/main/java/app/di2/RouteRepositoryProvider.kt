/*
 * Kodein no-argument binding function that builds a RouteRepository from the RouteApi instance
 * held by the container.
 */
package app.di2

import com.sysazo.local.bike.infra.RouteRepository
import com.sysazo.local.bike.infra.net.api.RouteApi
import org.kodein.di.TT

class RouteRepositoryProvider() : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> RouteRepository {
    override fun invoke(context: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): RouteRepository {
        val binding = context
        // Resolved untagged through the type token of a RouteApiKey, then cast to RouteApi.
        return RouteRepository(binding.dkodein.Instance(TT(RouteApiKey()), null) as RouteApi)
    }
}
