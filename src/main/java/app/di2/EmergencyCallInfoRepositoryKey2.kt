/*
 * Type token for EmergencyCallInfoRepository; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository

class EmergencyCallInfoRepositoryKey2 : TypeReference<EmergencyCallInfoRepository>()
