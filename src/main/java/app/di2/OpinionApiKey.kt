package app.di2

import com.sysazo.local.bike.infra.net.api.OpinionApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument OpinionApi given to TypeReference.
 */
class OpinionApiKey : TypeReference<OpinionApi>()
