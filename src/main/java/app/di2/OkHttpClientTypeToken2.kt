/*
 * A second Kodein type key with the same OkHttpClient type argument.
 */
package app.di2

import okhttp3.OkHttpClient

class OkHttpClientTypeToken2 : org.kodein.di.TypeReference<OkHttpClient>()
