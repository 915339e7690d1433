/*
 * Implementers expose a single read-only EmergencyCallButtonStateUseCase through this property.
 */
package app.di2

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase

interface EmergencyCallButtonStateProvider {
    val emergencyCallButtonStateUseCase: EmergencyCallButtonStateUseCase
}
