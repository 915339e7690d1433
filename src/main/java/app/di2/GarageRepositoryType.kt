package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.GarageRepository

/**
 * Subclassing keeps GarageRepository visible at runtime as the superType argument.
 */
class GarageRepositoryType : TypeToken<GarageRepository>()
