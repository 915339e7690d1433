package app.di2

import retrofit2.Retrofit
import org.kodein.di.TypeReference

/**
 * Binding key of NetModule's "S3" Retrofit factory (one Retrofit per base URL).
 */
class ApiClientKey : TypeReference<Retrofit>()
