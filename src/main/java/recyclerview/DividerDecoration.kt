/*
 * Draws 1dp divider lines under RecyclerView children, chosen by each child's R.id.divider_type
 * view tag. getItemOffsets reserves the space below each item, and onDraw fills that space either
 * across the full padded width or between left and right insets.
 */
package recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import app.util8.getThemeColor

class DividerDecoration(
    context: Context,
    @DimenRes leftInsetRes: Int? = null,
    @DimenRes rightInsetRes: Int? = null,
    @ColorRes dividerColor: Int = R.color.divider_normal,
) : RecyclerView.ItemDecoration() {

    /**
     * One dp converted to pixels. On a display with density 2.75 the line is drawn 2.75px tall,
     * but toInt reserves only 2px.
     */
    private val dividerHeight: Float =
        context.resources.displayMetrics.density * 1

    /**
     * Missing inset resources count as 0, so INSET_LINE then draws the same line as ALL_LINE.
     */
    private val leftInset: Int =
        leftInsetRes?.let { context.resources.getDimensionPixelSize(it) } ?: 0

    private val rightInset: Int =
        rightInsetRes?.let { context.resources.getDimensionPixelSize(it) } ?: 0

    private val paint: Paint = Paint().apply {
        color = context.getThemeColor(dividerColor)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (view.getTag(R.id.divider_type)) {
            // Only NONE skips the space. A child with any other tag, or none at all, still gets
            // the bottom offset even though onDraw draws nothing for it.
            DividerType.NONE -> return
            // 1dp 分の space を確保して、その中に線を描写する
            else -> outRect.set(0, 0, 0, dividerHeight.toInt())
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()

        parent.children.forEach { child ->
            when (child.getTag(R.id.divider_type)) {
                // 全長で表示する
                DividerType.ALL_LINE -> {
                    (child.layoutParams as? RecyclerView.LayoutParams)?.let {
                        // Lines start below the child's bottom margin, which is where the offset
                        // from getItemOffsets places its space.
                        val top = (child.bottom + it.bottomMargin).toFloat()
                        val bottom = top + dividerHeight
                        c.drawRect(left, top, right, bottom, paint)
                    }
                }
                // 左右 Inset 許容で表示する
                DividerType.INSET_LINE -> {
                    (child.layoutParams as? RecyclerView.LayoutParams)?.let {
                        val top = (child.bottom + it.bottomMargin).toFloat()
                        val bottom = top + dividerHeight
                        // With padding 16 on a 400px-wide list and insets of 24 and 8, the line
                        // runs from 40 to 376.
                        val leftInsetValue = left + leftInset
                        val rightInsetValue = right - rightInset
                        c.drawRect(leftInsetValue, top, rightInsetValue, bottom, paint)
                    }
                }
                else -> return@forEach
            }
        }
    }
}
