/*
 * Kodein TypeReference token capturing the RecommendedPrefs type for binding lookups.
 */
package app.di2

import org.kodein.di.TypeReference
import app.settings.RecommendedPrefs

class RecommendedPrefsToken : TypeReference<RecommendedPrefs>()
