package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

/**
 * Binding key of NetModule's "S3" OkHttpClient.
 */
class OkHttpClientKey2 : TypeReference<OkHttpClient>()
