/*
 * Kodein key whose TypeReference superclass captures the ContextCarrier type for TT.
 */
package app.di2

import app.settings.ContextCarrier
import org.kodein.di.TypeReference

class AppSettingsStoreType : TypeReference<ContextCarrier>()
