/*
 * Builds a compound view that shows a minute count as hour and minute figures with unit labels,
 * styled from the UnitTextView attribute set. At runtime it inflates a data-binding layout bound
 * to its own TimeTextViewModel and copies the font size, color and bold attributes into that model
 * as resource IDs. In the layout editor preview it inflates the plain layout instead and applies
 * sizes and bold to the TextViews directly. The totalTime binding adapter pushes a minute total
 * into the same model, which the layout then reads back.
 */
package com.sysazo.local.bike.presentation.widget.text

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.sysazo.local.bike.R
import app.databinding.TimeTextBinding
import app.ui.binding.setTextSizeRes

/**
 * 共通時間表示テキストView
 */
class TimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These defaults are resource IDs, not pixel sizes or color values; setTextSizeRes or the
     * bound layout resolves them later.
     */
    companion object {
        const val DEFAULT_TIME_FONT_SIZE: Int = R.dimen.text_size_medium
        const val DEFAULT_UNIT_FONT_SIZE: Int = R.dimen.text_size_small
        const val DEFAULT_TIME_FONT_COLOR: Int = R.color.text_white
        const val DEFAULT_UNIT_FONT_COLOR: Int = R.color.text_white
        const val DEFAULT_IS_BOLD: Boolean = false
    }

    /**
     * This is declared before init, so it already exists when the binding receives it, and it is
     * the same model the totalTime adapter later updates.
     */
    val viewModel = TimeTextViewModel()

    init {
        // isInEditMode is true in the layout editor preview, where this branch skips the binding
        // and styles the TextViews by hand.
        if (isInEditMode) {
            val rootView: View = LayoutInflater.from(context)
                .inflate(R.layout.widget_time_text_view, this, true)
            // UnitTextView の属性を index で参照する
            val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)
            var resId: Int = ta.getResourceId(5, DEFAULT_TIME_FONT_SIZE)
            setTextSizeRes(rootView.findViewById<TextView>(R.id.hour), resId)
            setTextSizeRes(rootView.findViewById<TextView>(R.id.minute), resId)

            resId = ta.getResourceId(3, DEFAULT_UNIT_FONT_SIZE)
            setTextSizeRes(rootView.findViewById<TextView>(R.id.hour_unit), resId)
            setTextSizeRes(rootView.findViewById<TextView>(R.id.minute_unit), resId)

            val isBold = ta.getBoolean(0, DEFAULT_IS_BOLD)
            if (isBold) {
                rootView.findViewById<TextView>(R.id.hour)
                    .typeface = Typeface.DEFAULT_BOLD
                rootView.findViewById<TextView>(R.id.hour_unit)
                    .typeface = Typeface.DEFAULT_BOLD
                rootView.findViewById<TextView>(R.id.minute)
                    .typeface = Typeface.DEFAULT_BOLD
                rootView.findViewById<TextView>(R.id.minute_unit)
                    .typeface = Typeface.DEFAULT_BOLD
            }
            // The TypedArray is recycled only after every attribute has been read, in both
            // branches.
            ta.recycle()
        } else {
            val binding = TimeTextBinding.inflate(LayoutInflater.from(context), this, true)
            binding.setViewModel(viewModel)
            val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)
            viewModel.apply {
                timeFontSize.set(ta.getResourceId(5, DEFAULT_TIME_FONT_SIZE))
                unitFontSize.set(ta.getResourceId(3, DEFAULT_UNIT_FONT_SIZE))
                timeFontColor.set(ta.getResourceId(4, DEFAULT_TIME_FONT_COLOR))
                unitFontColor.set(ta.getResourceId(2, DEFAULT_UNIT_FONT_COLOR))
                isBold.set(ta.getBoolean(0, DEFAULT_IS_BOLD))
            }
            ta.recycle()
        }
    }
}

@BindingAdapter("totalTime")
fun setTotalTime(textView: TimeTextView, minute: Int) = textView.viewModel.setTotalMinute(minute)
