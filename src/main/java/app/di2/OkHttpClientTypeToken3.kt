/*
 * Captures OkHttpClient as a runtime generic type for Kodein lookups.
 */
package app.di2

import okhttp3.OkHttpClient

class OkHttpClientTypeToken3 : org.kodein.di.TypeReference<OkHttpClient>()
