/*
 * TypeReference subclass keeping EmergencyCallInfoRepository as a runtime Kodein key.
 */
package app.di2

import com.sysazo.local.bike.infra.EmergencyCallInfoRepository

class EmergencyCallInfoRepositoryKey : org.kodein.di.TypeReference<EmergencyCallInfoRepository>()
