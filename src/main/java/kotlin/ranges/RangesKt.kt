/*
 * Short-named extensions that forward to Kotlin's coerce and step range helpers.
 */
package kotlin.ranges

import comparison.ComparableValue

/**
 * Negatives become 0.0; for example -2.5 gives 0.0.
 */
public fun Double.a(): Double =
    this.coerceAtLeast(0.0)

public fun ComparableValue.b(minimumValue: ComparableValue): Comparable<*> =
    this.coerceAtLeast(minimumValue)

/**
 * Caps at 1.0; for example 1.7 gives 1.0, while 0.4 stays.
 */
public fun Double.c(): Double =
    this.coerceAtMost(1.0)

public fun Long.d(range: LongRange): Long =
    this.coerceIn(range)

@SinceKotlin("1.1")
public fun Float.e(range: ClosedFloatingPointRange<Float>): Comparable<Float> =
    this.coerceIn(range)

/**
 * A null bound is skipped; for example 5.f(null, 3) gives 3.
 */
public fun Int.f(minimumValue: Int?, maximumValue: Int?): Comparable<Int> =
    this.coerceIn(minimumValue, maximumValue)

/**
 * A step that is not positive throws IllegalArgumentException.
 */
public fun IntRange.g(step: Int): IntProgression =
    this.step(step)
