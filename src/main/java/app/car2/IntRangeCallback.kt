/*
 * Pairs optional minimum and maximum integer bounds with an optional callback.
 */
package app.car2

class IntRangeCallback(
  val minValue: Int? = null,
  val maxValue: Int? = null,
  val callback: (() -> Unit)? = null
) {
  companion object
}
