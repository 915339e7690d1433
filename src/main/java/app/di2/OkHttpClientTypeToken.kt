/*
 * Kodein type key that carries OkHttpClient in its superclass type argument.
 */
package app.di2

import okhttp3.OkHttpClient

class OkHttpClientTypeToken : org.kodein.di.TypeReference<OkHttpClient>()
