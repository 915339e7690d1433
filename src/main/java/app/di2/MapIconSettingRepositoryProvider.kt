package app.di2

import app.settings.ElnoRixSettings
import com.sysazo.local.bike.infra.MapIconSettingRepository
import app.di.bindings.j0_2
import di.binding.p_2

internal class MapIconSettingRepositoryProvider : Function1<p_2, Any> {
    override fun invoke(binder: p_2): Any {
        val diBuilder = binder.b()
        val key = j0_2.b(UserTypeRef().superType)
        val elnoRixSettings = diBuilder.a(key, null as Any?)
        // A value of any other type under this key fails here with ClassCastException.
        return MapIconSettingRepository(elnoRixSettings as ElnoRixSettings)
    }
}
