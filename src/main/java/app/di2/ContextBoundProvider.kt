/*
 * Kodein provider that creates a SettingsInit with no arguments, reading nothing from the binder
 * or the context it holds.
 */
package app.di2

import android.content.Context
import app.settings.SettingsInit

class ContextBoundProvider(
  @JvmField val context: Context
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, SettingsInit> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): SettingsInit {
    return SettingsInit()
  }
}
