/*
 * Kodein TypeReference token capturing the OkHttpClient type for binding lookups.
 */
package app.di2

import org.kodein.di.TypeReference
import okhttp3.OkHttpClient

class OkHttpClientToken : TypeReference<OkHttpClient>()
