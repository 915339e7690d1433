package repository

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * GET requests of the car repositories to the app's web API, the answers read with Gson. A non-2xx
 * answer is an IOException; an empty body is null.
 */
internal object AppApiClient {

    private val client = OkHttpClient()

    /** GET on [baseUrl] + [path] with the query [params], in this order, and the request [headers]. */
    suspend fun <T> get(baseUrl: String, path: String, params: Map<String, String>, type: Class<T>, gson: Gson, headers: Map<String, String> = emptyMap()): T? =
        get(
            baseUrl.toHttpUrl().newBuilder()
                .addPathSegments(path)
                .apply { params.forEach { (name, value) -> addQueryParameter(name, value) } }
                .build(),
            type,
            gson,
            headers
        )

    /** GET on a full URL, such as a route file's storage URL. */
    suspend fun <T> get(url: HttpUrl, type: Class<T>, gson: Gson, headers: Map<String, String> = emptyMap()): T? =
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(url).apply { headers.forEach { (name, value) -> addHeader(name, value) } }.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${url.encodedPath}")
                response.body?.string()?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, type) }
            }
        }
}
