/*
 * Kodein type key capturing Constants as its generic argument for lookups.
 */
package app.di2

import app.settings.Constants

class StorageTypeRef : org.kodein.di.TypeReference<Constants>()
