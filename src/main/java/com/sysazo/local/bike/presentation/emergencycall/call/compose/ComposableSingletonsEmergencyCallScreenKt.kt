/*
 * Keeps one composable lambda, created once in this object, that draws the emergency call slider
 * thumb for a SliderState.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose

import androidx.compose.runtime.Composer
import androidx.compose.material3.SliderState
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal object `ComposableSingletons$EmergencyCallScreenKt` {
    internal val lambda_1: Function3<SliderState, Composer, Int, Unit> =
        ComposableLambdaImpl(
            -1640472659, false,
        ) { it: SliderState, composer: Composer, changed: Int ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The thumb is drawn without the SliderState argument, passing 0 as its change
                // flags.
                EmergencyCallSliderThumb(composer, 0)
            }
            Unit
        }
}
