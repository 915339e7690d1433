/*
 * Kodein type key whose carried type is DebugPreference.
 */
package app.di2

import app.settings.DebugPreference

class FavoriteSpotTypeRef : org.kodein.di.TypeReference<DebugPreference>()
