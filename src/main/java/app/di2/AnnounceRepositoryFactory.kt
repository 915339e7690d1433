/*
 * Builds a new AnnounceRepository on each invoke of a Kodein no-argument binding, taking its pref
 * from the container.
 */
package app.di2

import app.settings.ContextHolder
import com.sysazo.local.bike.infra.AnnounceRepository
import org.kodein.di.TT

class AnnounceRepositoryFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> AnnounceRepository {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AnnounceRepository {
        val kodein = bind.dkodein
        // The pref comes from the binding under AppStoreKey; a non-ContextHolder instance makes
        // the cast throw ClassCastException.
        return AnnounceRepository(
            pref = kodein.Instance(TT(AppStoreKey()), null) as ContextHolder,
        )
    }
}
