package app.di2

import com.sysazo.local.bike.infra.net.RequestHeaderManager
import org.kodein.di.TypeReference

/**
 * Binding key of NetModule's RequestHeaderManager, which OkHttpClientProvider's interceptor uses.
 */
class RequestHeaderManagerKey : TypeReference<RequestHeaderManager>()
