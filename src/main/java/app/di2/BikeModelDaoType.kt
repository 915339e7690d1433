/*
 * Subclasses Kodein's TypeReference so BikeModelDao can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao

class BikeModelDaoType : org.kodein.di.TypeReference<BikeModelDao>()
