/*
 * Drives drag-to-reorder for the route spot list: ItemTouchHelper calls these hooks, and each one
 * reads or updates drag state kept on the owning RouteSearchTopFragment. A drag start dims the
 * row, resets the owner's drag touch tracking, sets isDraggingRouteSpot and records the scroll
 * view's scrollY. While the drag is active, onChildDraw adds the owner's auto-scroll distance to
 * the drawn offset, and each accepted swap goes to the view model first and then to the adapter.
 * clearView restores the row and resets the tracking; inserter rows can neither be dragged nor
 * dropped onto.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotListAdapter

/**
 * The flags actually reported come from getMovementFlags below; the deprecation suppression covers
 * adapterPosition in onMoved.
 */
@Suppress("DEPRECATION")
class RouteSearchTopItemTouchCallback(
    private val owner: RouteSearchTopFragment
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT
) {
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Undoes the 0.5 opacity set when the drag started, then resets the owner's drag touch
        // tracking.
        viewHolder.itemView.alpha = 1.0f
        owner.clearDragTouchEvent()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // インサーターは移動対象にしない
        return if (viewHolder is RouteSpotListAdapter.InserterViewHolder) {
            // No bits in any state, so ItemTouchHelper never starts a drag or swipe on an inserter
            // row.
            makeMovementFlags(0, 0)
        } else {
            // RIGHT for the idle state and UP or DOWN for dragging; no swipe-state bits are set,
            // so rows can only be reordered vertically.
            ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT) or
                ItemTouchHelper.Callback.makeFlag(
                    ItemTouchHelper.ACTION_STATE_DRAG,
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                )
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only while a route spot drag is actively touched is the owner's scroll distance added,
        // for example dY 40 plus 12 scrolled draws the row at 52; otherwise dY passes through
        // unchanged.
        var targetDY = dY
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG
            && isCurrentlyActive
            && owner.isDraggingRouteSpot
        ) {
            // 地点Drag中にタッチイベント
            val scrollDistance = owner.autoScrollWhileDragging(
                recyclerView,
                viewHolder.itemView,
                targetDY,
            )
            targetDY += scrollDistance
        }
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            targetDY,
            actionState,
            isCurrentlyActive,
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // False refuses a drop onto an inserter row; any other target is accepted, and
        // ItemTouchHelper then calls onMoved.
        return target !is RouteSpotListAdapter.InserterViewHolder
    }

    /**
     * Swipes have no effect.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        // Positions are read from the holders rather than from fromPos and toPos.
        val fromIndex = viewHolder.adapterPosition
        val targetIndex = target.adapterPosition
        // A negative position means the holder has no adapter position, so the move is dropped.
        if (fromIndex < 0 || targetIndex < 0) return
        // The adapter moves only when the view model accepts the move, keeping data and display in
        // the same order; a false result leaves the screen unchanged.
        if (owner.viewModel.moveSpot(fromIndex, targetIndex)) {
            owner.adapter.moveItem(fromIndex, targetIndex)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // Half opacity marks the dragged row until clearView sets it back to 1.
                viewHolder?.itemView?.alpha = 0.5f
                owner.clearDragTouchEvent()

                // 地点のドラッグ開始
                owner.isDraggingRouteSpot = true
                // Baseline scroll position for this drag, or 0 when the owner has no scroll view.
                owner.scrollYAtLastDragTouchEvent = owner.scrollView?.scrollY ?: 0
            }
        }
    }
}
