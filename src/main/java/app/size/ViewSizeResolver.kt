package app.size

import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

internal interface ViewSizeResolver<T : View> : SizeResolver {

    /** The view whose dimensions should be used to resolve the [Size2]. */
    val view: T

    /** If true, subtract any [View.getPaddingLeft], [View.getPaddingRight], etc from the view size. */
    val subtractPadding: Boolean get() = true

    override suspend fun size(): Size2 {
        // Returns at once when the view already yields a size. Otherwise it suspends with a
        // pre-draw listener registered on the view's tree observer.
        return computeSize() ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // On cancellation the listener is removed, so it does not stay attached to the view
            // tree.
            continuation.invokeOnCancellation { removePreDrawListener(viewTreeObserver, preDrawListener) }
        }
    }

    /** Immediately compute the size of the [view]. */
    fun computeSize(): Size2? {
        // Missing layout params count as MATCH_PARENT, so the measured view size is used instead.
        val maxWidth = view.layoutParams?.width ?: LayoutParams.MATCH_PARENT
        val widthPadding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        val width = computeConstraint(maxWidth, view.width, widthPadding) ?: return null

        val maxHeight = view.layoutParams?.height ?: LayoutParams.MATCH_PARENT
        val heightPadding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        val height = computeConstraint(maxHeight, view.height, heightPadding) ?: return null

        return Size2(width, height)
    }

    /** Remove [listener] from [observer] or attempt to remove the listener from the view's view tree observer. */
    private fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // An observer that is no longer alive cannot be used, so the view's current observer is
        // tried instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    companion object {

        /**
         * WRAP_CONTENT maps to Original. A positive layout size wins over the measured one; for
         * example, 300 with padding 20 gives 280. MATCH_PARENT (-1), or a size consumed by
         * padding, falls back to viewSize minus padding. Null means no size is known yet.
         */
        private fun computeConstraint(maxSize: Int, viewSize: Int, padding: Int): Annotation2? {
            return when {
                maxSize == LayoutParams.WRAP_CONTENT -> Annotation2.Original
                maxSize - padding > 0 -> Annotation2.AnnotationType(maxSize - padding)
                viewSize - padding > 0 -> Annotation2.AnnotationType(viewSize - padding)
                else -> null
            }
        }
    }
}
