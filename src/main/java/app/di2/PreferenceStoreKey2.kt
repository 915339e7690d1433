/*
 * Type token for ContextCarrier; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.ContextCarrier

class PreferenceStoreKey2 : TypeReference<ContextCarrier>()
