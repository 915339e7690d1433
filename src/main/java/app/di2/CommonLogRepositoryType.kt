/*
 * Kodein key capturing CommonLogRepository via its TypeReference superclass for TT.
 */
package app.di2

import com.sysazo.local.bike.infra.CommonLogRepository
import org.kodein.di.TypeReference

class CommonLogRepositoryType : TypeReference<CommonLogRepository>()
