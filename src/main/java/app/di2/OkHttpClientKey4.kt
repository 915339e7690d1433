/*
 * Type token for OkHttpClient; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import okhttp3.OkHttpClient

class OkHttpClientKey4 : TypeReference<OkHttpClient>()
