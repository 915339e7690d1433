package util

/**
 * Builds a page URL from one of the app's base URLs (AppUrls) and a path with its query.
 */
object AppUrlBuilder {

    /**
     * Joins [baseUrl] and [path] with exactly one '/' between them.
     */
    fun build(baseUrl: String, path: String): String =
        baseUrl.trimEnd('/') + "/" + path.trimStart('/')
}
