package app.di2

import app.di.bindings.TypeToken
import okhttp3.OkHttpClient

/**
 * Type token for OkHttpClient; as a subclass it keeps the type argument.
 */
class OkHttpClientKey4 : TypeToken<OkHttpClient>()
