/*
 * Captures OkHttpClient as a type token, with the same argument as OkHttpClientTypeSecondary.
 */
package app.di2

import okhttp3.OkHttpClient

class OkHttpClientType : org.kodein.di.TypeReference<OkHttpClient>()
