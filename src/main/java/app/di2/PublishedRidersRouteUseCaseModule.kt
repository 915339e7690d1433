package app.di2

import com.sysazo.local.bike.infra.PublishedRidersRouteRepository
import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase

/**
 * Unlike the repository modules beside it, the argument type here is iz.n_2, not iz.p_2.
 */
internal class PublishedRidersRouteUseCaseModule : Function1<iz.n_2, PublishedRidersRouteUseCase> {

    override fun invoke(bindingKodein: iz.n_2): PublishedRidersRouteUseCase {
        return kotlin.run {
            // The lookup uses PublishedRidersRouteRepositoryBinding, not the Key or SecondKey
            // classes. The cast throws on null or another type.
            PublishedRidersRouteUseCase(
                bindingKodein.b().a(
                    fz.j0_2.b(PublishedRidersRouteRepositoryBinding().superType),
                    null
                ) as PublishedRidersRouteRepository
            )
        }
    }
}
