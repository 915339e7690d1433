/*
 * Kodein provider that creates a new GasPriceFilterPrefs from the context given at construction,
 * without reading the binder.
 */
package app.di2

import android.content.Context
import app.settings.GasPriceFilterPrefs

class ContextBoundProviderAlt(
  @JvmField val context: Context
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, GasPriceFilterPrefs> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): GasPriceFilterPrefs {
    return GasPriceFilterPrefs(context)
  }
}
