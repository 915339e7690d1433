/*
 * Defines a closed set of line kinds, each pairing a label with a numeric priority; inline and
 * outline families each offer a normal and a focused form.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

sealed class LineType(
    val label: String,
    val priority: Long
) {

    sealed class Inline private constructor(label: String, priority: Long) : LineType(label, priority) {

        object Normal : Inline("normal_inline", 2)
        object Focused : Inline("focused_inline", 4)

        companion object {
            /**
             * Lists both inline kinds, normal first.
             */
            val values = listOf(Normal, Focused)
        }
    }

    sealed class Outline private constructor(label: String, priority: Long) : LineType(label, priority) {

        /**
         * Priorities interleave across the two families: outline normal 1, inline normal 2,
         * outline focused 3, inline focused 4.
         */
        object Normal : Outline("normal_outline", 1)
        object Focused : Outline("focused_outline", priority = 3L)

        companion object {
            val values = listOf(Normal, Focused)
        }
    }
}
