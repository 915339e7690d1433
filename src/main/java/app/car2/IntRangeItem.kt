/*
 * Pairs optional minimum and maximum integer bounds with an optional q_2 item.
 */
package app.car2

import androidx.car.app.model.q_2

class IntRangeItem(
    val minValue: Int? = null,
    val maxValue: Int? = null,
    val item: q_2? = null
)
