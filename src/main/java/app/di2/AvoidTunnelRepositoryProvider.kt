package app.di2

import com.sysazo.local.bike.infra.AvoidTunnelRepository

/**
 * AvoidTunnelRepository holds its list in memory and needs no dependency; the singleton binding
 * creates it once.
 */
class AvoidTunnelRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, AvoidTunnelRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AvoidTunnelRepository =
        AvoidTunnelRepository()
}
