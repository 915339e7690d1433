/*
 * Builds a GoogleAdRepository for a Kodein binding from the instance registered under
 * AppSettingsStoreType.
 */
package app.di2

import app.settings.ContextCarrier
import com.sysazo.local.bike.infra.GoogleAdRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * GoogleAdRepository binding — singleton.
 */
internal class GoogleAdRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, GoogleAdRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): GoogleAdRepository {
        // The untagged result is cast to ContextCarrier, the type the constructor takes; a
        // different bound type fails with ClassCastException.
        val clazz = (binder.dkodein.Instance(TT(AppSettingsStoreType()), null)) as ContextCarrier
        return GoogleAdRepository(clazz)
    }
}
