package app.easing

/**
 * Linear easing: the value that starts at [base] when [value] is at [origin] and changes by [rate]
 * per unit of [value]. With base = from, origin = from and value = to it gives
 * from + (to - from) * rate, the point a fraction rate of the way from `from` to `to`.
 */
object Easing {
    @JvmStatic
    fun ease(value: Float, origin: Float, rate: Float, base: Float): Float = base + (value - origin) * rate
}
