package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.MyRouteRepository
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import di.binding.ScopedBinder

/**
 * MyRouteUseCase binding — factory with MyRouteRepository + RouteSettingUseCase.
 */
internal class MyRouteUseCaseProvider : Function1<ScopedBinder, MyRouteUseCase> {
    /**
     * Factory binding: each call resolves both dependencies again, and a bound value of another
     * type makes its cast throw ClassCastException.
     */
    override fun invoke(binder: ScopedBinder): MyRouteUseCase {
        val clazz  = binder.di().instance(TypeUtils.keyOf(MyRouteRepositoryBinding().superType), null) as MyRouteRepository
        val clazz2 = (binder.di().instance(TypeUtils.keyOf(RouteSettingUseCaseBinding2().superType), null)) as RouteSettingUseCase
        return MyRouteUseCase(clazz, clazz2)
    }
}
