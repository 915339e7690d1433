package app.di2

import com.sysazo.local.bike.infra.net.api.LogApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument LogApi given to TypeReference.
 */
class LogApiKey2 : TypeReference<LogApi>()
