/*
 * Binding factory that wraps the TravelInfoRepository found under TravelInfoRepositoryType in a
 * new TravelInfoUseCase. A mismatched binding fails at the cast.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.TravelInfoRepository
import com.sysazo.local.bike.usecase.TravelInfoUseCase

class TravelInfoUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, TravelInfoUseCase> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): TravelInfoUseCase {
        return TravelInfoUseCase(
            binder.dkodein.Instance(TT(TravelInfoRepositoryType()), null) as TravelInfoRepository
        )
    }
}
