/*
 * Captures Moshi, the same generic type that JsonTypeToken carries.
 */
package app.di2

class JsonTypeTokenAlt : org.kodein.di.TypeReference<com.squareup.moshi.Moshi>()
