package config

/**
 * Where the online searchers send their requests: the server's base URL and the headers every
 * request carries. Both are read on each request.
 */
interface ConfigSource {

    val baseUrl: String

    val headers: Map<String, String>
}
