package app.di2

import app.di.bindings.f0_2
import retrofit2.Retrofit

/**
 * Type argument Retrofit, the type the Api providers cast their clients to.
 */
class AppHttpClientKey : f0_2<Retrofit>()
