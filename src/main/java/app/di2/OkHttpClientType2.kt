package app.di2

import app.di.bindings.f0_2
import okhttp3.OkHttpClient

/**
 * Key class whose superType carries the OkHttpClient type argument.
 */
class OkHttpClientType2 : f0_2<OkHttpClient>()
