package app.di2

import app.map.control.MapController
import com.sysazo.local.bike.infra.RouteSpotRepository
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import org.kodein.di.TT

/**
 * Builds the RouteSpotUseCase of the use-case module from the route spot repository and the
 * activity's MapController.
 */
class RouteSpotUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> RouteSpotUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): RouteSpotUseCase {
        val repository = binder.dkodein.Instance(TT(RouteSpotRepositoryKey()), null) as RouteSpotRepository
        val mapStateController = binder.dkodein.Instance(TT(MapControllerType()), null) as MapController
        return RouteSpotUseCase(repository, mapStateController)
    }
}
