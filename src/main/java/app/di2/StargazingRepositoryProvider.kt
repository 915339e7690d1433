package app.di2

import com.sysazo.local.bike.infra.StargazingRepository
import com.sysazo.local.bike.infra.net.api.StargazingApi
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class StargazingRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Needs a NoArgSimpleBindingKodein argument. The StargazingApi is resolved untagged, and a new repository is
        // built on every call.
        val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
        val direct: DKodein = scope.dkodein
        val apiType: TypeReference<StargazingApi> = StargazingApiType()
        val api = direct.Instance(TT(apiType), null) as StargazingApi
        return StargazingRepository(api)
    }
}
