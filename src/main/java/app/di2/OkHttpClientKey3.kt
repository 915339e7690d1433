/*
 * Carries OkHttpClient as a type token for untagged container lookups.
 */
package app.di2

import org.kodein.di.TypeReference
import okhttp3.OkHttpClient

class OkHttpClientKey3 : TypeReference<OkHttpClient>()
