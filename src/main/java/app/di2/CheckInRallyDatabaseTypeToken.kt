/*
 * Kodein type key that carries CheckInRallyDatabase in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase

class CheckInRallyDatabaseTypeToken : org.kodein.di.TypeReference<CheckInRallyDatabase>()
