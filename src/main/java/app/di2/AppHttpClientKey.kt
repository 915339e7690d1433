package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Type argument Retrofit, the type the Api providers cast their clients to.
 */
class AppHttpClientKey : TypeReference<Retrofit>()
