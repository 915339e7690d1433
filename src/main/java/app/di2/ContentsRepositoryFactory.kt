/*
 * Builds a new ContentsRepository on each invoke of a Kodein no-argument binding, passing the
 * resolved holder as contentsPref.
 */
package app.di2

import app.settings.ContextHolder2
import com.sysazo.local.bike.infra.ContentsRepository
import org.kodein.di.TT

class ContentsRepositoryFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> ContentsRepository {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ContentsRepository {
        val kodein = bind.dkodein
        // contentsPref is looked up under SpotStoreAltKey; an instance that is not a
        // ContextHolder2 makes the cast throw.
        return ContentsRepository(
            contentsPref = kodein.Instance(TT(SpotStoreAltKey()), null) as ContextHolder2,
        )
    }
}
