/*
 * Binding factory that wraps the FareTableRepository found under FareTableRepositoryKey in a new
 * FareTableUseCase. A binding of another type fails at the cast.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.FareTableRepository
import com.sysazo.local.bike.usecase.FareTableUseCase

class FareTableUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, FareTableUseCase> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): FareTableUseCase {
        return FareTableUseCase(
            binder.dkodein.Instance(TT(FareTableRepositoryKey()), null) as FareTableRepository
        )
    }
}
