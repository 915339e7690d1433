/*
 * Callback that stores each TimeValue's packedValue in binding.timestamp, replacing the previous
 * value.
 */
package app.navi3

import naviparts.ScreenBinding
import time.TimeValue

class TimestampSetter(
    private val binding: ScreenBinding
): (TimeValue) -> Unit {
    override fun invoke(timeValue: TimeValue) {
        val value = timeValue.packedValue
        binding.timestamp = value
    }
}
