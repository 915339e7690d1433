/*
 * Captures Moshi as a runtime generic type for Kodein lookups.
 */
package app.di2

class JsonTypeToken : org.kodein.di.TypeReference<com.squareup.moshi.Moshi>()
