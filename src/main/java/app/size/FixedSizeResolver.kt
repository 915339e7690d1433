/*
 * Size resolver that returns the size it was constructed with, with equality and hash based on
 * that size.
 */
package app.size

internal class FixedSizeResolver(
    private val size: Size2
) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?) = this === other || (other is FixedSizeResolver && size == other.size)

    override fun hashCode() = size.hashCode()
}
