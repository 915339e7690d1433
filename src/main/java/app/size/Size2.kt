/*
 * Pair of Annotation2 dimensions; its toString reports the type as "Size".
 */
package app.size

import kotlin.jvm.JvmField

/** Represents a width and a height. */
data class Size2(
    val width: Annotation2,
    val height: Annotation2,
) {

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Both dimensions are Annotation2.Original, exposed as a static field for Java callers.
         */
        @JvmField
        val ORIGINAL = Size2(Annotation2.Original, Annotation2.Original)
    }
}
