package app.di2

import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument CheckInRallyDatabase given to TypeReference.
 */
class CheckInRallyDatabaseKey : TypeReference<CheckInRallyDatabase>()
