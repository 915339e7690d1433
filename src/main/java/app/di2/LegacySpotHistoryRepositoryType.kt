/*
 * Subclassing TypeReference captures LegacySpotHistoryRepository for Kodein's runtime type lookup.
 */
package app.di2

import com.sysazo.local.bike.infra.LegacySpotHistoryRepository

class LegacySpotHistoryRepositoryType() : org.kodein.di.TypeReference<LegacySpotHistoryRepository>() {
}
