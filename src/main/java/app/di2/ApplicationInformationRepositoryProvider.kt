package app.di2

import app.settings.AccountPrefs
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import app.di.bindings.j0_2
import di.binding.p_2

internal class ApplicationInformationRepositoryProvider : Function1<p_2, Any> {
    override fun invoke(binder: p_2): Any {
        val diBuilder = binder.b()
        val key = j0_2.b(CategoryTypeRef().superType)
        val accountPrefs = diBuilder.a(key, null as Any?)
        // The cast throws ClassCastException if the binding under this key yields no AccountPrefs.
        return ApplicationInformationRepository(accountPrefs as AccountPrefs)
    }
}
