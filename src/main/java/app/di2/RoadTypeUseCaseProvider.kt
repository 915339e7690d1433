package app.di2

import com.sysazo.local.bike.infra.RoadTypeRepository
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.n_2

class RoadTypeUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The argument must be an n_2. Otherwise the cast throws before the RoadTypeRepository
        // lookup runs.
        val scope: g_2 = arg as n_2<*>
        val direct: g_2 = scope.b()
        val repositoryType = UseCaseModule.RoadTypeRepositoryType()
        val typeProperties = j0_2.a_5
        val repository = direct.a(j0_2.b(repositoryType.superType), null) as RoadTypeRepository
        return RoadTypeUseCase(repository)
    }
}
