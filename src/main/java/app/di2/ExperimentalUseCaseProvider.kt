package app.di2

import com.sysazo.local.bike.infra.ExperimentalRepository
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import app.di.bindings.j0_2
import di.binding.n_2

internal class ExperimentalUseCaseProvider : Function1<n_2, Any> {
    override fun invoke(binder: n_2): Any {
        val diBuilder = binder.b()
        val key = j0_2.b(ExperimentalRepositoryBinding().superType)
        val experimentalRepository = diBuilder.a(key, null as Any?)
        // The lookup returns Any; this cast throws if the binding is no ExperimentalRepository.
        return ExperimentalUseCase(experimentalRepository as ExperimentalRepository)
    }
}
