package app.di2

import app.settings.ElnoRixSettings
import com.sysazo.local.bike.infra.MapIconSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class MapIconSettingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): Any {
        val diBuilder = binder.b()
        val key = TT(UserTypeRef().superType)
        val elnoRixSettings = diBuilder.a(key, null as Any?)
        // A value of any other type under this key fails here with ClassCastException.
        return MapIconSettingRepository(elnoRixSettings as ElnoRixSettings)
    }
}
