package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.GarageRepository

/**
 * Type token for GarageRepository; the subclass records its type argument at runtime.
 */
class GarageRepositoryKey2 : TypeToken<GarageRepository>()
