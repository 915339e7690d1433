/*
 * Arranges children left to right, or right to left in RTL, starting a new row when the next child
 * would pass the width inside padding. onMeasure measures each child with its margins and sums row
 * heights into the wanted size. onLayout then applies the same wrap rule to the final bounds and
 * positions each child. Only children with MarginLayoutParams are placed, and GONE children take
 * no space.
 */
package app.navi.guidance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

open class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    // LayoutParams まわり（これが無いと margin が使えない）
    final override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Reads layout_margin attributes from XML so child margins count in both measure and
        // layout.
        return MarginLayoutParams(context, attrs)
    }

    final override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)
    }

    /**
     * Returning false for other types makes ViewGroup convert them through generateLayoutParams(p)
     * when a child is added, so the margin casts below succeed.
     */
    final override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    final override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    final override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val viewWidth = right - left
        // The wrap limit here comes from the final bounds, so a view measured with UNSPECIFIED
        // width still wraps if its laid-out width is smaller.
        val usableWidth = viewWidth - paddingLeft - paddingRight
        val isRtl = (layoutDirection == LAYOUT_DIRECTION_RTL)

        var lineTop = paddingTop
        var xInLine = 0
        var lineHeight = 0

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            val lp = child.layoutParams
            if (lp !is MarginLayoutParams) continue

            val childWidth = child.measuredWidth + lp.marginStart + lp.marginEnd
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // 折り返し判定：2個目以降で幅が超えたら改行
            if (xInLine > 0 && xInLine + childWidth > usableWidth) {
                // Example: usable width 100, child widths 60 then 50; 60 + 50 > 100, so the second
                // child starts one row lower by the first row's tallest height. A single child
                // wider than 100 still stays alone on its row.
                lineTop += lineHeight
                xInLine = 0
                lineHeight = 0
            }

            val xOffset = xInLine + lp.marginStart
            val childLeft = if (isRtl) {
                // 右から左に流す：右端(padding手前)から引く
                viewWidth - paddingRight - xOffset - child.measuredWidth
            } else {
                paddingLeft + xOffset
            }
            // Children are aligned to the row top, so shorter children in a row are not centred.
            val childTop = lineTop + lp.topMargin

            child.layout(
                childLeft,
                childTop,
                childLeft + child.measuredWidth,
                childTop + child.measuredHeight
            )

            // The advance includes both margins, as in onMeasure, so both passes break rows at the
            // same children when the widths agree.
            xInLine += childWidth
            lineHeight = max(lineHeight, childHeight)
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom

        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = when (modeWidth)
        {
            MeasureSpec.UNSPECIFIED -> {
                // 横幅の制約がない場合は折り返さない
                Int.MAX_VALUE
            }
            else -> {
                // Padding is removed so the wrap test compares against content width only.
                sizeWidth - horizontalPadding
            }
        }
        val count = childCount

        var lineWidth = 0     // 現在の行の幅
        var lineHeight = 0    // 現在の行の高さ
        var maxLineWidth = 0  // これまでの最大幅
        var totalHeight = 0   // 全体の高さ
        var childState = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            val lp = child.layoutParams as? MarginLayoutParams ?: continue

            // A used width of zero measures each child against the whole spec, not against the
            // space left on its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)

            val childWidth = child.measuredWidth + lp.marginStart + lp.marginEnd
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // Collects children's too-small flags for resolveSizeAndState.
            childState = combineMeasuredStates(childState, child.measuredState)

            // 2個目以降で「幅を超える」なら折り返す
            if (lineWidth > 0 && lineWidth + childWidth > availableWidth) {
                maxLineWidth = max(maxLineWidth, lineWidth)
                totalHeight += lineHeight
                // 新しい行
                lineWidth = 0
                lineHeight = 0
            }

            lineWidth += childWidth
            lineHeight = max(lineHeight, childHeight)
        }

        // 最後の行を反映
        maxLineWidth = max(maxLineWidth, lineWidth)
        totalHeight += lineHeight

        val desiredWidth = maxLineWidth + horizontalPadding
        val desiredHeight = totalHeight + verticalPadding

        // An EXACTLY spec wins, an AT_MOST spec caps the desired size, and the too-small flag is
        // added when content does not fit.
        val finalWidth = resolveSizeAndState(
            max(desiredWidth, suggestedMinimumWidth),
            widthMeasureSpec,
            childState
        )
        // The child state is shifted into the height bits, the form resolveSizeAndState expects
        // for heights.
        val finalHeight = resolveSizeAndState(
            max(desiredHeight, suggestedMinimumHeight),
            heightMeasureSpec,
            childState shl MEASURED_HEIGHT_STATE_SHIFT
        )
        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * Children show pressed state at once, as this layout does not scroll.
     */
    final override fun shouldDelayChildPressedState(): Boolean = false
}
