/*
 * Builds a new DebugRepository on each invoke of a Kodein no-argument binding, supplying the debug
 * preference from the container.
 */
package app.di2

import app.settings.DebugPreference
import com.sysazo.local.bike.infra.DebugRepository
import org.kodein.di.TT

class DebugRepositoryFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> DebugRepository {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): DebugRepository {
        val kodein = bind.dkodein
        // debugPref is resolved under DebugPreferenceTypeToken; any bound type other than
        // DebugPreference makes the cast throw.
        return DebugRepository(
            debugPref = kodein.Instance(TT(DebugPreferenceTypeToken()), null) as DebugPreference,
        )
    }
}
