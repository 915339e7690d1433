/*
 * Builds an ApplicationInformationRepository from one container lookup. The instance found under
 * the CategoryTypeRef token is passed in as AccountPrefs.
 */
package app.di2

import app.settings.AccountPrefs
import com.sysazo.local.bike.infra.ApplicationInformationRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ApplicationInformationRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, ApplicationInformationRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): ApplicationInformationRepository {
        val diBuilder = binder.dkodein
        val key = TT(CategoryTypeRef())
        // A null tag selects the untagged binding. The cast below throws ClassCastException unless
        // that binding yields an AccountPrefs.
        val accountPrefs = diBuilder.Instance(key, null as Any?)
        return ApplicationInformationRepository(accountPrefs as AccountPrefs)
    }
}
