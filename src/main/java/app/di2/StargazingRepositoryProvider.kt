package app.di2

import com.sysazo.local.bike.infra.StargazingRepository
import com.sysazo.local.bike.infra.net.api.StargazingApi
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class StargazingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, StargazingRepository> {

    override fun invoke(arg: NoArgSimpleBindingKodein<*>): StargazingRepository {
        // Needs a NoArgSimpleBindingKodein argument. The StargazingApi is resolved untagged, and a new repository is
        // built on every call.
        val scope: DKodein = arg
        val direct: DKodein = scope.dkodein
        val apiType: TypeReference<StargazingApi> = StargazingApiTypeRef()
        val api = direct.Instance(TT(apiType), null) as StargazingApi
        return StargazingRepository(api)
    }
}
