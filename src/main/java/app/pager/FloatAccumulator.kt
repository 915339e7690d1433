/*
 * Adds each action result into a running total that starts at zero.
 */
package app.pager

class FloatAccumulator(
    val index: Int,
    val action: suspend (Float) -> Float
) {
    var total = 0f
    
    suspend fun accumulate(value: Float) {
        total += action(value)
    }
}
