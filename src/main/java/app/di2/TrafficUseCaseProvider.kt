package app.di2

import com.sysazo.local.bike.infra.TrafficRepository
import com.sysazo.local.bike.usecase.TrafficUseCase
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.n_2

class TrafficUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Casts to n_2, unlike the repository providers that cast to p_2. Any other argument type
        // throws ClassCastException.
        val scope: g_2 = arg as n_2<*>
        val direct: g_2 = scope.b()
        val repositoryType = UseCaseModule.TrafficRepositoryType()
        val typeProperties = j0_2.a_5
        val repository = direct.a(j0_2.b(repositoryType.superType), null) as TrafficRepository
        return TrafficUseCase(repository)
    }
}
