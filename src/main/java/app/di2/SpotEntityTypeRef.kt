/*
 * Kodein type key capturing AuthPrefs as its generic argument for lookups.
 */
package app.di2

import app.settings.AuthPrefs

class SpotEntityTypeRef : org.kodein.di.TypeReference<AuthPrefs>()
