/*
 * Draws dividers between map menu rows according to the DividerType tag each row view carries
 * under R.id.divider_type. getItemOffsets reserves the space and onDraw paints into it: a thin
 * inset line below PADDING_LINE rows and a thick full-width band above ALL_LINE rows. Rows with no
 * tag or another type get neither space nor drawing, so both methods must agree on which types
 * they handle.
 */
package com.sysazo.local.bike.presentation.map.mapmenu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import recyclerview.DividerType

class MapMenuItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Sizes are dp values multiplied by screen density; at density 2 the thin line is 2 px, the
     * band 16 px and its margin 32 px.
     */
    private val density = context.resources.displayMetrics.density
    private val normalLineHeight = 1f * density
    private val largeSectionHeight = 8f * density
    private val largeSectionMargin = 16f * density
    private val normalLinePadding =
        context.resources.getDimensionPixelSize(R.dimen.contents_margin_16dp).toFloat()
    private val normalLinePaint = Paint()
    private val largeSectionPaint = Paint()

    init {
        normalLinePaint.color = PADDING_LINE_COLOR
        normalLinePaint.isAntiAlias = false

        largeSectionPaint.color = LARGE_SECTION_COLOR
        largeSectionPaint.isAntiAlias = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        when (view.getTag(R.id.divider_type) as? DividerType) {
            DividerType.PADDING_LINE -> {
                outRect.set(0, 0, 0, normalLineHeight.toInt())
            }
            DividerType.ALL_LINE -> {
                // The top offset covers band plus margin, e.g. 16 + 32 = 48 px at density 2, while
                // onDraw fills only the 16 px directly above the child, so the upper 32 px stay
                // empty.
                outRect.set(0, (largeSectionHeight + largeSectionMargin).toInt(), 0, 0)
            }
            else -> {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Dividers span the parent's width minus its horizontal padding; thin lines are further
        // inset by normalLinePadding on each side.
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()

        for (child: View in parent.children) {
            when (child.getTag(R.id.divider_type) as? DividerType) {
                DividerType.PADDING_LINE -> {
                    // Rows without RecyclerView layout params are skipped; adding bottomMargin
                    // puts the line just below the row's margin, inside the space getItemOffsets
                    // reserved.
                    val layoutParams = child.layoutParams as? RecyclerView.LayoutParams ?: continue
                    val top = (child.bottom + layoutParams.bottomMargin).toFloat()
                    c.drawRect(
                        left + normalLinePadding,
                        top,
                        right - normalLinePadding,
                        top + normalLineHeight,
                        normalLinePaint
                    )
                }
                DividerType.ALL_LINE -> {
                    val top = child.top - largeSectionHeight
                    c.drawRect(left, top, right, top + largeSectionHeight, largeSectionPaint)
                }
                else -> {
                }
            }
        }
    }
}
