package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.AnnounceRepository

/**
 * Subclassing keeps AnnounceRepository visible at runtime as the superType argument.
 */
class AnnounceRepositoryType : TypeToken<AnnounceRepository>()
