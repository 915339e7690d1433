package app.di2

import okhttp3.OkHttpClient

/**
 * Declares the same OkHttpClient type argument that OkHttpClientTypeToken does.
 */
class OkHttpClientTypeToken2 : fz.f0_2<OkHttpClient>()
