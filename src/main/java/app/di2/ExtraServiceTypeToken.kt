/*
 * Captures RecommendedPrefs as a runtime generic type for Kodein lookups.
 */
package app.di2

import app.settings.RecommendedPrefs

class ExtraServiceTypeToken : org.kodein.di.TypeReference<RecommendedPrefs>()
