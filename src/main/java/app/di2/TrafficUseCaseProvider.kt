package app.di2

import com.sysazo.local.bike.infra.TrafficRepository
import com.sysazo.local.bike.usecase.TrafficUseCase
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class TrafficUseCaseProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Casts to NoArgBindingKodein, unlike the repository providers that cast to NoArgSimpleBindingKodein. Any other argument type
        // throws ClassCastException.
        val scope: DKodein = arg as NoArgBindingKodein<*>
        val direct: DKodein = scope.dkodein
        val repositoryType = UseCaseModule.TrafficRepositoryType()
        val repository = direct.Instance(TT(repositoryType), null) as TrafficRepository
        return TrafficUseCase(repository)
    }
}
