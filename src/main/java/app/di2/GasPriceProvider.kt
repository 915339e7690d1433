package app.di2

import com.sysazo.local.bike.infra.GasPriceRepository
import com.sysazo.local.bike.usecase.GasPriceUseCase
import org.kodein.di.TT

/**
 * Builds the GasPriceUseCase of the use-case module from the gas price repository. The use-case
 * module registers it with [kind] 0, the only kind there is.
 */
class GasPriceProvider(private val kind: Int) : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> GasPriceUseCase {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): GasPriceUseCase {
        val repository = binder.dkodein.Instance(TT(GasPriceRepositoryKey()), null) as GasPriceRepository
        return GasPriceUseCase(repository)
    }
}
