package app.di2

import com.sysazo.local.bike.infra.PublishedRidersRouteRepository
import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase
import org.kodein.di.TT

/**
 * Unlike the repository modules beside it, the argument type here is org.kodein.di.bindings.NoArgBindingKodein, not org.kodein.di.bindings.NoArgSimpleBindingKodein.
 */
internal class PublishedRidersRouteUseCaseModule : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, PublishedRidersRouteUseCase> {

    override fun invoke(bindingKodein: org.kodein.di.bindings.NoArgBindingKodein<*>): PublishedRidersRouteUseCase {
        return kotlin.run {
            // The lookup uses PublishedRidersRouteRepositoryKey, not the Key or SecondKey
            // classes. The cast throws on null or another type.
            PublishedRidersRouteUseCase(
                bindingKodein.dkodein.Instance(
                    TT(PublishedRidersRouteRepositoryKey()),
                    null
                ) as PublishedRidersRouteRepository
            )
        }
    }
}
