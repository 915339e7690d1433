package app.di2

import com.sysazo.local.bike.infra.CommonLogRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the CommonLogRepository type argument.
 */
class CommonLogRepositoryType : f0_2<CommonLogRepository>()
