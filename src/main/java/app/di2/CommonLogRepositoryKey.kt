package app.di2

import com.sysazo.local.bike.infra.CommonLogRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument CommonLogRepository given to TypeReference.
 */
class CommonLogRepositoryKey : TypeReference<CommonLogRepository>()
