/*
 * Type token for AppPrefs; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.AppPrefs

class MapSettingStoreKey : TypeReference<AppPrefs>()
