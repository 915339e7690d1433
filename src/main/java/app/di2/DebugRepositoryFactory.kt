package app.di2

import app.settings.DebugPreference
import com.sysazo.local.bike.infra.DebugRepository
import org.kodein.di.TT

class DebugRepositoryFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> DebugRepository {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): DebugRepository {
        val kodein = bind.b()
        // DebugPreference is resolved under DebugPreferenceType with a null argument.
        return DebugRepository(
            debugPreference = kodein.Instance(TT(DebugPreferenceType().superType), null) as DebugPreference,
        )
    }
}
