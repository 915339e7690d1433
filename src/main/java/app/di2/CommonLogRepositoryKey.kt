package app.di2

import com.sysazo.local.bike.infra.CommonLogRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument CommonLogRepository given to f0_2.
 */
class CommonLogRepositoryKey : f0_2<CommonLogRepository>()
