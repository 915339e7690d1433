package app.di2

import app.di.bindings.f0_2
import okhttp3.OkHttpClient

/**
 * The type argument is OkHttp's own OkHttpClient class.
 */
class OkHttpClientKey3 : f0_2<OkHttpClient>()
