package animation

import app.easing.LinearRatioFunction
import app.easing.RatioFunction
import app.easing.SquaredRatioFunction
import app.util.FileUtils

/**
 * How long an animation runs and how its progress follows time.
 */
class AnimationOption(
    @JvmField val duration: Long,
    @JvmField val animationType: AnimationType
) {

    enum class AnimationType {
        /** Progress proportional to time. */
        LINEAR,
        /** Slow start. */
        EASE_IN,
        /** Slow end. */
        EASE_OUT,
        /** Slow start and slow end. */
        IN_OUT
    }

    /**
     * The function that turns elapsed time into progress for this option's type.
     */
    fun getClock(): RatioFunction = when (animationType) {
        AnimationType.LINEAR -> LinearRatioFunction()
        AnimationType.EASE_IN -> SquaredRatioFunction()
        AnimationType.EASE_OUT -> RatioFunction { time, duration ->
            val ratio = time.toDouble() / duration
            1.0 - (1.0 - ratio) * (1.0 - ratio)
        }
        AnimationType.IN_OUT -> FileUtils()
    }
}
