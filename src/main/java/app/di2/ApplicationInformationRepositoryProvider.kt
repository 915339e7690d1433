package app.di2

import app.settings.AccountPrefs
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ApplicationInformationRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): Any {
        val diBuilder = binder.b()
        val key = TT(CategoryTypeRef().superType)
        val accountPrefs = diBuilder.a(key, null as Any?)
        // The cast throws ClassCastException if the binding under this key yields no AccountPrefs.
        return ApplicationInformationRepository(accountPrefs as AccountPrefs)
    }
}
