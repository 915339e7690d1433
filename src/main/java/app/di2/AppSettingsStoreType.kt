package app.di2

import app.settings.ContextCarrier
import app.di.bindings.f0_2

/**
 * Takes the same ContextCarrier type argument as SettingsStoreType.
 */
class AppSettingsStoreType : f0_2<ContextCarrier>()
