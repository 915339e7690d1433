/*
 * Builds a FavoriteRouteUseCase for a Kodein binding around a repository resolved from the same
 * container.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.FavoriteRouteRepository
import com.sysazo.local.bike.usecase.FavoriteRouteUseCase

/**
 * FavoriteRouteUseCase binding — factory with FavoriteRouteRepository.
 */
internal class FavoriteRouteUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, FavoriteRouteUseCase> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): FavoriteRouteUseCase {
        // Keyed by FavoriteRouteRepositoryKey with no tag; the as-cast throws ClassCastException
        // when the bound value is not a FavoriteRouteRepository.
        val clazz = (binder.dkodein.Instance(TT(FavoriteRouteRepositoryKey()), null)) as FavoriteRouteRepository
        return FavoriteRouteUseCase(clazz)
    }
}
