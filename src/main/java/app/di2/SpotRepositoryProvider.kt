/*
 * Kodein binding function that builds a SpotRepository from a SpotApi and an AppUrls, each
 * resolved by type token from the binder's direct Kodein.
 */
package app.di2

import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.infra.net.api.SpotApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SpotRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, SpotRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): SpotRepository {
        val builder = binder.dkodein

        val k = TT(SpotApiType())

        // A null tag selects the untagged binding, and the cast throws if the bound type differs.
        val store: SpotApi = builder.Instance(k, null) as SpotApi

        val builder2 = binder.dkodein

        val k2 = TT(AppUrlsType())

        val res: AppUrls = builder2.Instance(k2, null) as AppUrls
        return SpotRepository(store, res)
    }
}
