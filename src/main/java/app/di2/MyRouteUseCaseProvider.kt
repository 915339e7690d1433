/*
 * Builds a MyRouteUseCase for a Kodein binding from two dependencies resolved one after the other
 * from the same container.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.MyRouteRepository
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/**
 * MyRouteUseCase binding — factory with MyRouteRepository + RouteSettingUseCase.
 */
internal class MyRouteUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, MyRouteUseCase> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): MyRouteUseCase {
        // The repository is resolved first, keyed by MyRouteRepositoryKey with no tag; a failed
        // lookup or cast stops the method before the second lookup runs.
        val clazz  = binder.dkodein.Instance(TT(MyRouteRepositoryKey()), null) as MyRouteRepository
        val clazz2 = (binder.dkodein.Instance(TT(RouteSettingUseCaseBinding2()), null)) as RouteSettingUseCase
        return MyRouteUseCase(clazz, clazz2)
    }
}
