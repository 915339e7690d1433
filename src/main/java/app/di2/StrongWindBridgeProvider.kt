package app.di2

import com.sysazo.local.bike.infra.StrongWindBridgeRepository

/**
 * StrongWindBridgeRepository holds its list in memory and needs no dependency; the singleton
 * binding creates it once.
 */
class StrongWindBridgeProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, StrongWindBridgeRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): StrongWindBridgeRepository =
        StrongWindBridgeRepository()
}
