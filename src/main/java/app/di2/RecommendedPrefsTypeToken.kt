/*
 * Kodein type key that carries RecommendedPrefs in its superclass type argument.
 */
package app.di2

import app.settings.RecommendedPrefs

class RecommendedPrefsTypeToken : org.kodein.di.TypeReference<RecommendedPrefs>()
