/*
 * Type token for AppealRepository; subclassing TypeReference keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.AppealRepository

class AppealRepositoryKey2 : TypeReference<AppealRepository>()
