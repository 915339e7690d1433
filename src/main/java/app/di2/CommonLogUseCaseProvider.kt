package app.di2

import com.sysazo.local.bike.infra.CommonLogRepository
import com.sysazo.local.bike.usecase.CommonLogUseCase
import app.di.bindings.j0_2
import di.binding.n_2

internal class CommonLogUseCaseProvider : Function1<n_2, Any> {
    override fun invoke(binder: n_2): Any {
        val diBuilder = binder.b()
        val key = j0_2.b(CommonLogRepositoryBinding().superType)
        val commonLogRepository = diBuilder.a(key, null as Any?)
        // The lookup returns Any; this cast throws if the binding is no CommonLogRepository.
        return CommonLogUseCase(commonLogRepository as CommonLogRepository)
    }
}
