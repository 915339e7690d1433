package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.AppealRepository

/**
 * Type token for AppealRepository; the subclass records its type argument at runtime.
 */
class AppealRepositoryKey2 : TypeToken<AppealRepository>()
