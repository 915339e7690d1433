/*
 * Builds a BiographyUseCase for a no-argument Kodein binding. It resolves the untagged
 * BiographyRepository through its UseCaseModule type reference and passes it straight to the
 * constructor.
 */
package app.di2

import com.sysazo.local.bike.infra.BiographyRepository
import com.sysazo.local.bike.usecase.BiographyUseCase
import org.kodein.di.TT

/**
 * バイオグラフィーユースケースの生成処理。
 */
class BiographyUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> BiographyUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): BiographyUseCase {
        val repository = binder.dkodein.Instance(
            TT(UseCaseModule.BiographyRepositoryReference()),
            null,
        ) as BiographyRepository
        return BiographyUseCase(repository)
    }
}
