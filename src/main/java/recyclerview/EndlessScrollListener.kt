/*
 * Calls onEndlessScrolled once each time the list nears its end after the item count has changed,
 * so a subclass can load the next page.
 */
package recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    /**
     * Starts true with previousTotal 0, so the first scroll that sees a non-zero item count arms
     * the listener.
     */
    private var endScrolled = true
    private var firstVisibleItem = Int.MIN_VALUE
    private var visibleItemCount = Int.MIN_VALUE
    private var totalItemCount = Int.MIN_VALUE
    private var previousTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (endScrolled) if (totalItemCount != previousTotal) {
            endScrolled = false
            previousTotal = totalItemCount
        }

        // For example, with 20 items, 5 visible and the first visible at position 10, 15 <= 15
        // fires the callback. It stays disarmed until the item count changes again.
        if (!endScrolled && totalItemCount - visibleItemCount <= firstVisibleItem + visibleItemCount) {
            endScrolled = true
            onEndlessScrolled()
        }
    }

    abstract fun onEndlessScrolled()
}
