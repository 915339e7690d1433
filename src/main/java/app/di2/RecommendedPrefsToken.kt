package app.di2

import app.di.bindings.TypeToken
import app.settings.RecommendedPrefs

/**
 * Subclassing captures RecommendedPrefs as superType, which is used as a binding key.
 */
class RecommendedPrefsToken : TypeToken<RecommendedPrefs>()
