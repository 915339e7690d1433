/*
 * Builds a MediaLogUseCase for a no-argument Kodein binding by resolving the untagged
 * MediaLogRepository through its UseCaseModule type reference and passing it to the constructor
 * unchanged.
 */
package app.di2

import com.sysazo.local.bike.infra.MediaLogRepository
import com.sysazo.local.bike.usecase.MediaLogUseCase
import org.kodein.di.TT

/**
 * メディアログユースケースの生成処理。
 */
class MediaLogUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> MediaLogUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): MediaLogUseCase {
        val repository = binder.dkodein.Instance(
            TT(UseCaseModule.MediaLogRepositoryReference()),
            null,
        ) as MediaLogRepository
        return MediaLogUseCase(repository)
    }
}
