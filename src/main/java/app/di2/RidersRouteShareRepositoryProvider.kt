/*
 * Builds a RidersRouteShareRepository for a Kodein binding from the AppUrls instance bound under
 * AppUrlsTypeToken.
 */
package app.di2

import com.sysazo.local.bike.infra.RidersRouteShareRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * RidersRouteShareRepository binding — singleton.
 */
internal class RidersRouteShareRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, RidersRouteShareRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): RidersRouteShareRepository {
        // Untagged lookup; the as-cast throws ClassCastException if the binding yields anything
        // other than AppUrls.
        val clazz = (binder.dkodein.Instance(TT(AppUrlsTypeToken()), null)) as AppUrls
        return RidersRouteShareRepository(clazz)
    }
}
