/*
 * Kodein type key capturing LocalStorage as its generic argument for lookups.
 */
package app.di2

import app.offline2.LocalStorage

class PreferenceTypeRef : org.kodein.di.TypeReference<LocalStorage>()
