/*
 * Draws text with an outline by laying the same text out twice with StaticLayout, once with a
 * stroked paint in the stroke color and once with a filled paint in the text color. The stroke
 * layout is painted first so the fill sits on top of it. Text size, typeface, colors, outline
 * width, maximum width and maximum lines are read from styled attributes once at construction.
 * onMeasure builds both layouts and computes the horizontal offset that onDraw applies, so a
 * measure pass must run before the first draw.
 */
package com.sysazo.ui.widget.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import va.NaviAttrs

import kotlin.math.min

class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Stroke layout and fill layout are both assigned in onMeasure. As lateinit properties,
     * reading either before the first measure throws.
     */
    private lateinit var edgeTextLayout: StaticLayout
    private lateinit var textLayout: StaticLayout

    /**
     * Horizontal translation applied in onDraw. It is recomputed on every measure from the
     * resolved alignment and the measured width.
     */
    private var offsetX = 0f

    private val maxWidth: Int
    private val outlineWidth: Int
    private val maxLines: Int
    private val textPaint: TextPaint
    private val edgePaint: TextPaint

    init {
        // Attributeのロード
        val array = context.obtainStyledAttributes(attrs, NaviAttrs.OutlineTextView)
        // Outline width in pixels, 0 when unset. It is the stroke width and is also reserved on
        // both sides of the text, so it is subtracted twice from the layout width and added twice
        // to the measured width.
        outlineWidth = array.getDimensionPixelSize(
            6, 0
        )
        // Defaults to Int.MAX_VALUE, so without the attribute only the measure spec limits the
        // width.
        maxWidth = array.getDimensionPixelSize(
            3, Int.MAX_VALUE
        )
        // Int.MAX_VALUE means no line limit. When a limit is set, text beyond it is cut off with
        // an end ellipsis by buildLayout.
        maxLines = array.getInt(4, Int.MAX_VALUE)

        // TextStyleの設定
        val style = array.getInt(1, 0)
        // Only the value 1 selects bold; every other value, including the default 0, gives the
        // regular typeface.
        val typeface = if (style == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        val defaultTextSize = resources.getDimension(2131166627)
        val textSize = array.getDimension(0, defaultTextSize)
        val textColor = array.getColor(2, Color.BLACK)
        val strokeColor = array.getColor(5, Color.WHITE)

        // TextPaint: 文字の描画用
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            this.typeface = typeface
            this.color = textColor
            this.style = Paint.Style.FILL
        }

        // EdgePaint: 文字輪郭の描画用
        edgePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            this.typeface = typeface
            this.color = strokeColor
            this.strokeWidth = outlineWidth.toFloat()
            this.strokeJoin = Paint.Join.ROUND
            this.strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.STROKE
        }

        array.recycle()
    }

    /**
     * Converts the view's textAlignment, or its horizontal gravity in gravity mode, into a
     * Layout.Alignment. View-relative start/end and absolute left/right are resolved against
     * layoutDirection; for example, VIEW_END in RTL becomes ALIGN_NORMAL. Unmatched values fall
     * back to ALIGN_NORMAL.
     */
    private fun getLayoutAlignment(): Layout.Alignment {
        return when (textAlignment) {
            TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
            TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
            TEXT_ALIGNMENT_VIEW_END -> when (layoutDirection) {
                LAYOUT_DIRECTION_LTR -> Layout.Alignment.ALIGN_OPPOSITE
                LAYOUT_DIRECTION_RTL -> Layout.Alignment.ALIGN_NORMAL
                else -> Layout.Alignment.ALIGN_OPPOSITE
            }
            TEXT_ALIGNMENT_TEXT_START -> Layout.Alignment.ALIGN_NORMAL
            TEXT_ALIGNMENT_VIEW_START -> when (layoutDirection) {
                LAYOUT_DIRECTION_LTR -> Layout.Alignment.ALIGN_NORMAL
                LAYOUT_DIRECTION_RTL -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
            // The relative mask keeps the START and END bits, so START/END and LEFT/RIGHT gravity
            // are matched separately.
            TEXT_ALIGNMENT_GRAVITY -> when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                Gravity.LEFT -> when (layoutDirection) {
                    LAYOUT_DIRECTION_LTR -> Layout.Alignment.ALIGN_NORMAL
                    LAYOUT_DIRECTION_RTL -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_NORMAL
                }
                Gravity.RIGHT -> when (layoutDirection) {
                    LAYOUT_DIRECTION_LTR -> Layout.Alignment.ALIGN_OPPOSITE
                    LAYOUT_DIRECTION_RTL -> Layout.Alignment.ALIGN_NORMAL
                    else -> Layout.Alignment.ALIGN_OPPOSITE
                }
                Gravity.START -> Layout.Alignment.ALIGN_NORMAL
                Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
            else -> Layout.Alignment.ALIGN_NORMAL
        }
    }

    /**
     * Both layouts are built through this method with the same text, width, line limit, ellipsis
     * and alignment; only the paint differs.
     */
    private fun buildLayout(paint: TextPaint, width: Int): StaticLayout {
        return StaticLayout.Builder.obtain(
            text, 0, text.length, paint, width
        ).apply {
            setEllipsize(TextUtils.TruncateAt.END)
            setMaxLines(maxLines)
            setAlignment(getLayoutAlignment())
        }.build()
    }

    /**
     * Starts from 0 and keeps the widest line, then truncates to whole pixels. For example, lines
     * of 80.6 and 120.9 give 120.
     */
    private fun maxLineWidth(layout: StaticLayout): Int {
        var width = 0f
        for (index in 0 until layout.lineCount) {
            width = width.coerceAtLeast(layout.getLineWidth(index))
        }
        return width.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        // The shift applies to both layouts. The fill must be drawn after the edge, or the stroke
        // would cover the inside of the letters.
        canvas.translate(offsetX, 0f)

        // edgePaint で文字輪郭を描画した後に textPaint で文字の中身を描画
        edgeTextLayout.draw(canvas)
        textLayout.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // このviewの横幅として利用可能な幅を取得
        // 取得可能な場合は横幅が決まっているとみなし、取得不可な場合はlayoutする際の幅に応じる = 幅指定なし
        val availableWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.UNSPECIFIED -> Int.MAX_VALUE
            else -> Int.MAX_VALUE
        }

        // `maxWidth`と`availableWidth`の小さい方に合わせる
        val layoutWidth = min(maxWidth, availableWidth) - outlineWidth * 2

        // パラメータ: 文字列、Paint、制約幅には先ほど求めた layoutWidth を適用
        textLayout = buildLayout(textPaint, layoutWidth)
        edgeTextLayout = buildLayout(edgePaint, layoutWidth)

        // このviewの横幅を決定
        val measuredWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> min(
                maxLineWidth(textLayout) + outlineWidth * 2,
                availableWidth
            )
            MeasureSpec.EXACTLY -> availableWidth
            MeasureSpec.UNSPECIFIED -> maxLineWidth(textLayout) + outlineWidth * 2
            else -> maxLineWidth(textLayout) + outlineWidth * 2
        }

        // このviewの高さを決定
        val measuredHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> min(
                textLayout.height,
                MeasureSpec.getSize(heightMeasureSpec)
            )
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.UNSPECIFIED -> textLayout.height
            else -> textLayout.height
        }

        // 配置に応じて描画位置の横方向オフセットを決定
        offsetX = when (getLayoutAlignment()) {
            Layout.Alignment.ALIGN_NORMAL -> outlineWidth.toFloat()
            Layout.Alignment.ALIGN_CENTER -> ((layoutWidth - measuredWidth) / -2f)
            Layout.Alignment.ALIGN_OPPOSITE -> (layoutWidth - measuredWidth) * -1f - outlineWidth
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Only the edge paint changes. The layouts draw with this paint object, so the new color shows
     * the next time the view is drawn.
     */
    fun setStrokeColor(color: Int) {
        edgePaint.color = color
    }

    /**
     * Replaces TextView's color handling. Only the fill paint is updated, and the change shows on
     * the next draw.
     */
    override fun setTextColor(color: Int) {
        textPaint.color = color
    }
}
