/*
 * Kodein key capturing OkHttpClient through its generic TypeReference superclass, for TT.
 */
package app.di2

import org.kodein.di.TypeReference
import okhttp3.OkHttpClient

class OkHttpClientType2 : TypeReference<OkHttpClient>()
