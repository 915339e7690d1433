package app.di2

import com.sysazo.local.bike.infra.net.api.FareTableApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument FareTableApi given to TypeReference.
 */
class FareTableRepositoryApiToken : TypeReference<FareTableApi>()
