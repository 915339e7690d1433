package app.size

import android.view.View

/** A [ViewSizeResolver] that allows the user to explicitly specify a [view]. */
internal class ViewSizeResolverImpl<T : View>(
    override val view: T,
) : ViewSizeResolver<T> {

    override val subtractPadding: Boolean
        get() = true

    /**
     * Only the view is compared. subtractPadding is always true here, so hashCode stays consistent
     * with equals.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewSizeResolverImpl<*> && view == other.view
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
