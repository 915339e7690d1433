package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository

/**
 * Type token for EmergencyCallInfoRepository, kept past erasure by being a subclass.
 */
class EmergencyCallInfoRepositoryKey2 : TypeToken<EmergencyCallInfoRepository>()
