/*
 * Subclasses Kodein's TypeReference so CheckInRallyDatabase can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase

class CheckInRallyDatabaseType : org.kodein.di.TypeReference<CheckInRallyDatabase>()
