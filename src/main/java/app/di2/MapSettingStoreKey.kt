package app.di2

import app.di.bindings.TypeToken
import app.settings.AppPrefs

/**
 * Type token for AppPrefs; subclassing keeps the type argument past erasure.
 */
class MapSettingStoreKey : TypeToken<AppPrefs>()
