package app.di2

import com.sysazo.local.bike.infra.StorageRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the StorageRepository type argument.
 */
class StorageRepositoryType : f0_2<StorageRepository>()
