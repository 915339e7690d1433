package com.sysazo.local.bike.presentation.routespotresult

import com.sysazo.local.bike.infra.RoadLinkedAdRepository
import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Two lambdas in one class, chosen by [kind]: 0 passes a [Throwable] on to the adapter's error
 * handling, any other value provides a [RoadLinkAdUseCase] from the DI container.
 */
class RoadLinkAdUseCaseFactory(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // With kind 0, any arg that is not a Throwable fails the cast with ClassCastException.
            0 -> `RouteSpotResultViewModel$adapter$1`.handleError(arg as Throwable)
            else -> {
                // Each call resolves the repository again and builds a new RoadLinkAdUseCase.
                val binding = arg as NoArgBindingDI<*>
                val repository = binding.instance<RoadLinkedAdRepository>()
                RoadLinkAdUseCase(repository)
            }
        }
    }
}
