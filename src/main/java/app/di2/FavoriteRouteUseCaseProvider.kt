package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.FavoriteRouteRepository
import com.sysazo.local.bike.usecase.FavoriteRouteUseCase
import di.binding.ScopedBinder

/**
 * FavoriteRouteUseCase binding — factory with FavoriteRouteRepository.
 */
internal class FavoriteRouteUseCaseProvider : Function1<ScopedBinder, FavoriteRouteUseCase> {
    /**
     * Factory binding: each request resolves the repository again and wraps it in a new
     * FavoriteRouteUseCase.
     */
    override fun invoke(binder: ScopedBinder): FavoriteRouteUseCase {
        val clazz = (binder.di().instance(TypeUtils.keyOf(FavoriteRouteRepositoryBinding().superType), null)) as FavoriteRouteRepository
        return FavoriteRouteUseCase(clazz)
    }
}
