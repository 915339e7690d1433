/*
 * Kodein type key that carries LegacySpotHistoryDataSource in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource

class LegacySpotHistoryDataSourceTypeToken : org.kodein.di.TypeReference<LegacySpotHistoryDataSource>()
