package app.di2

import android.content.Context
import app.settings.GasPriceFilterPrefs

class ContextBoundProviderAlt(
  @JvmField val context: Context
) : Function1<iz.p_2, GasPriceFilterPrefs> {
  /**
   * Each run creates new GasPriceFilterPrefs from the context captured at construction.
   */
  public override operator fun invoke(binder: iz.p_2): GasPriceFilterPrefs {
    return GasPriceFilterPrefs(context)
  }
}
