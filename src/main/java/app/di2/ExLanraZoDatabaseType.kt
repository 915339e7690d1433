package app.di2

import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import org.kodein.di.TypeReference

/**
 * Key class whose superType carries the ExLanraZoDatabase type argument.
 */
class ExLanraZoDatabaseType : TypeReference<ExLanraZoDatabase>()
