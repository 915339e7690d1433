/*
 * Captures BikeModelDao as a generic TypeReference so Kodein lookups keep the type.
 */
package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao
import org.kodein.di.TypeReference

class BikeModelDaoType2 : TypeReference<BikeModelDao>()
