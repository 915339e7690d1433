/*
 * Builds a LogUseCase for a no-argument Kodein binding by resolving the untagged LogRepository
 * through its UseCaseModule type reference and passing it to the constructor.
 */
package app.di2

import com.sysazo.local.bike.infra.LogRepository
import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.TT

/**
 * ログユースケース(LogUseCase)の生成処理。
 */
class LogUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> LogUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): LogUseCase {
        val repository = binder.dkodein.Instance(
            TT(UseCaseModule.LogRepositoryReference()),
            null,
        ) as LogRepository
        return LogUseCase(repository)
    }
}
