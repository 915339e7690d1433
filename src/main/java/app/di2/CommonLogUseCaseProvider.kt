/*
 * Builds a CommonLogUseCase around the CommonLogRepository resolved from the container under
 * CommonLogRepositoryKey, and returns it typed as Any.
 */
package app.di2

import com.sysazo.local.bike.infra.CommonLogRepository
import com.sysazo.local.bike.usecase.CommonLogUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal class CommonLogUseCaseProvider : Function1<NoArgBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgBindingKodein<*>): Any {
        val diBuilder = binder.dkodein
        val key = TT(CommonLogRepositoryKey())
        // The lookup is untagged. The cast below requires the bound value to be a
        // CommonLogRepository.
        val commonLogRepository = diBuilder.Instance(key, null)
        return CommonLogUseCase(commonLogRepository as CommonLogRepository)
    }
}
