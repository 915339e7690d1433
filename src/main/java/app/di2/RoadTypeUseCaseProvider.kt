package app.di2

import com.sysazo.local.bike.infra.RoadTypeRepository
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class RoadTypeUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The argument must be an NoArgBindingKodein. Otherwise the cast throws before the RoadTypeRepository
        // lookup runs.
        val scope: DKodein = arg as NoArgBindingKodein<*>
        val direct: DKodein = scope.dkodein
        val repositoryType = UseCaseModule.RoadTypeRepositoryType()
        val repository = direct.Instance(TT(repositoryType), null) as RoadTypeRepository
        return RoadTypeUseCase(repository)
    }
}
