package app.di2

import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import app.di.bindings.f0_2

/**
 * Its only content is the type argument ExLanraZoDatabase given to f0_2.
 */
class ExLanraZoDatabaseKey : f0_2<ExLanraZoDatabase>()
