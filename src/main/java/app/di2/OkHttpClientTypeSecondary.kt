/*
 * Captures OkHttpClient as a type token, with the same argument as OkHttpClientType.
 */
package app.di2

import okhttp3.OkHttpClient

class OkHttpClientTypeSecondary : org.kodein.di.TypeReference<OkHttpClient>()
