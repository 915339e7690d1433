/*
 * Builds an ExperimentalUseCase around the ExperimentalRepository resolved from the container
 * under ExperimentalRepositoryKey, and returns it typed as Any.
 */
package app.di2

import com.sysazo.local.bike.infra.ExperimentalRepository
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class ExperimentalUseCaseProvider : Function1<NoArgBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgBindingKodein<*>): Any {
        val diBuilder = binder.dkodein
        val key = TT(ExperimentalRepositoryKey())
        // The lookup is untagged. The cast below throws ClassCastException unless the binding
        // yields an ExperimentalRepository.
        val experimentalRepository = diBuilder.Instance(key, null)
        return ExperimentalUseCase(experimentalRepository as ExperimentalRepository)
    }
}
