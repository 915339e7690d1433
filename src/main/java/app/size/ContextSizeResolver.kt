/*
 * Resolves a square size from the display, using the larger of its pixel width and height for both
 * sides.
 */
package app.size

import android.content.Context
import kotlin.math.max

internal class ContextSizeResolver(
    private val context: Context
) : SizeResolver {

    override suspend fun size(): Size2 {
        val metrics = context.resources.displayMetrics
        // For example, a 1080 by 1920 display gives 1920, so the result is 1920 by 1920.
        val maxDimension = max(metrics.widthPixels, metrics.heightPixels)
        val size = Annotation2.AnnotationType(maxDimension)
        return Size2(size, size)
    }

    /**
     * Two resolvers are equal when they wrap equal contexts, matching hashCode.
     */
    override fun equals(other: Any?) = this === other || (other is ContextSizeResolver && context == other.context)

    override fun hashCode() = context.hashCode()
}
