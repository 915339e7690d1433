/*
 * Resolves AppPrefs from the binding's container, keyed by UseCaseModule.AppPrefsTypeRef, and
 * wraps it in a new OffPeekCampaignTracker on each invoke.
 */
package app.di2

import app.campaign.OffPeekCampaignTracker
import app.settings.AppPrefs
import org.kodein.di.TT

class AdapterProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, OffPeekCampaignTracker> {
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): OffPeekCampaignTracker {
    val scope = dibuilder
    val prefs = scope.dkodein.Instance(TT(UseCaseModule.AppPrefsTypeRef()), null) as AppPrefs
    return OffPeekCampaignTracker(prefs)
  }
}
