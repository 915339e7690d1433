package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import di.binding.ScopedBinder

class DetourRouteAdUseCaseProvider : Function1<ScopedBinder, DetourRouteAdUseCase> {
    /**
     * Both constructor arguments come from the parent binder. A binding that yields another type
     * fails its cast with ClassCastException.
     */
    override fun invoke(binder: ScopedBinder): DetourRouteAdUseCase {
        return DetourRouteAdUseCase(
            binder.parent().instance(
                TypeUtils.typeToken(DetourRouteAdRepositoryBinding2().superType), null
            ) as DetourRouteAdRepository,
            binder.parent().instance(TypeUtils.typeToken(AppUrlsBinding2().superType), null) as AppUrls
        )
    }
}
