/*
 * Binding factory for DetourRouteAdUseCase. It takes the detour ad repository and AppUrls from the
 * binding's container, using the DetourRouteAdRepositoryType and AppUrlsKey2 tokens, and passes
 * them in constructor order. Each cast throws ClassCastException if a binding yields another type.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase

class DetourRouteAdUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, DetourRouteAdUseCase> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): DetourRouteAdUseCase {
        return DetourRouteAdUseCase(
            binder.dkodein.Instance(
                TT(DetourRouteAdRepositoryType()), null
            ) as DetourRouteAdRepository,
            binder.dkodein.Instance(TT(AppUrlsKey2()), null) as AppUrls
        )
    }
}
