package app.di2

import app.di.bindings.TypeToken
import okhttp3.OkHttpClient

/**
 * Subclassing captures OkHttpClient as superType, which is used as a binding key.
 */
class OkHttpClientToken : TypeToken<OkHttpClient>()
