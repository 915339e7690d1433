package app.di2

import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the ExLanraZoDatabase type argument.
 */
class ExLanraZoDatabaseType : f0_2<ExLanraZoDatabase>()
