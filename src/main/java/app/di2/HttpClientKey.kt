package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

/**
 * Binding key of NetModule's untagged OkHttpClient, the client of the untagged Retrofit factory.
 */
class HttpClientKey : TypeReference<OkHttpClient>()
