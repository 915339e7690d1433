/*
 * Kodein provider body that builds an AutoTrialRepository by resolving the untagged AutoTrialApi
 * through the binding's direct Kodein and passing it to the repository constructor. A new
 * repository is created on every invocation.
 */
package app.di2

import com.sysazo.local.bike.infra.AutoTrialRepository
import com.sysazo.local.bike.infra.net.api.AutoTrialApi
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AutoTrialRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, AutoTrialRepository> {

    override fun invoke(arg: NoArgSimpleBindingKodein<*>): AutoTrialRepository {
        val scope: DKodein = arg
        val direct: DKodein = scope.dkodein
        val apiType: TypeReference<AutoTrialApi> = AutoTrialApiTypeToken()
        val api = direct.Instance(TT(apiType), null) as AutoTrialApi
        return AutoTrialRepository(api)
    }
}
