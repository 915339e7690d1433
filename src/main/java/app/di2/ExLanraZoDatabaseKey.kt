package app.di2

import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument ExLanraZoDatabase given to TypeReference.
 */
class ExLanraZoDatabaseKey : TypeReference<ExLanraZoDatabase>()
