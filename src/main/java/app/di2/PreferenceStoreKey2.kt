package app.di2

import app.di.bindings.TypeToken
import app.settings.ContextCarrier

/**
 * Type token for ContextCarrier; subclassing records the type argument past erasure.
 */
class PreferenceStoreKey2 : TypeToken<ContextCarrier>()
