package app.di2

import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase
import app.di.bindings.f0_2

/**
 * Its only content is the type argument CheckInRallyDatabase given to f0_2.
 */
class CheckInRallyDatabaseKey : f0_2<CheckInRallyDatabase>()
