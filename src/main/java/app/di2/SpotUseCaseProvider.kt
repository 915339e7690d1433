package app.di2

import app.di.ContextHolder
import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.usecase.SpotUseCase
import org.kodein.di.TT

/**
 * Builds the SpotUseCase of the use-case module from the spot repository and the assets
 * ContextHolder the device module provides.
 */
class SpotUseCaseProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> SpotUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): SpotUseCase {
        val repository = binder.dkodein.Instance(TT(SpotRepositoryKey()), null) as SpotRepository
        val assetsFileController = binder.dkodein.Instance(TT(ContextHolder::class.java), null) as ContextHolder
        return SpotUseCase(repository, assetsFileController)
    }
}
