/*
 * Builds a compound view that shows one value followed by a unit label, styled from the
 * UnitTextView attributes. At runtime it binds a generated layout to its own UnitTextViewModel and
 * stores the attribute resource IDs for sizes, colors and the unit string in that model. In the
 * layout editor preview it inflates the plain layout and sets sizes, resolved colors and the unit
 * text on the TextViews directly. The distance, percent and yen binding adapters each rewrite both
 * the value and the unit in the shared model, so the unit from attributes lasts only until one of
 * them runs.
 */
package com.sysazo.local.bike.presentation.widget.text

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.sysazo.local.bike.R
import app.databinding.UnitTextBindingBase as UnitTextBinding
import app.ui.binding.setTextSizeRes

/**
 * 共通距離表示テキストView
 */
class UnitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE_FONT_SIZE: Int = R.dimen.text_size_medium
        const val DEFAULT_UNIT_FONT_SIZE: Int = R.dimen.text_size_small
        const val DEFAULT_VALUE_FONT_COLOR: Int = R.color.text_white
        const val DEFAULT_UNIT_FONT_COLOR: Int = R.color.text_white
        /**
         * The metre unit string is used when no unit attribute is given.
         */
        const val DEFAULT_UNIT: Int = R.string.meter_unit
    }

    val viewModel = UnitTextViewModel()

    init {
        // The preview resolves colors with ContextCompat here, whereas the runtime branch leaves
        // the raw color resource IDs for the bound layout to resolve.
        if (isInEditMode) {
            val rootView: View = LayoutInflater.from(context)
                .inflate(R.layout.widget_unit_text_view, this, true)
            // UnitTextView の属性を index で参照する
            val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)

            var resId: Int = ta.getResourceId(5, DEFAULT_VALUE_FONT_SIZE)
            setTextSizeRes(rootView.findViewById<TextView>(R.id.value), resId)

            resId = ta.getResourceId(3, DEFAULT_UNIT_FONT_SIZE)
            setTextSizeRes(rootView.findViewById<TextView>(R.id.unit), resId)

            resId = ta.getResourceId(4, DEFAULT_VALUE_FONT_COLOR)
            val valueFontColor: Int = ContextCompat.getColor(context, resId)
            rootView.findViewById<TextView>(R.id.value)
                .setTextColor(valueFontColor)

            resId = ta.getResourceId(2, DEFAULT_UNIT_FONT_COLOR)
            val unitFontColor: Int = ContextCompat.getColor(context, resId)
            rootView.findViewById<TextView>(R.id.unit)
                .setTextColor(unitFontColor)

            // setText with an Int treats it as a string resource ID, not as a number to display.
            resId = ta.getResourceId(1, DEFAULT_UNIT)
            rootView.findViewById<TextView>(R.id.unit)
                .setText(resId)
            ta.recycle()
        } else {
            val inflater = LayoutInflater.from(context)
            val binding = UnitTextBinding.inflate(inflater, this, true)
            binding.viewModel = viewModel
            val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitTextView)
            viewModel.apply {
                valueFontSize.set(ta.getResourceId(5, DEFAULT_VALUE_FONT_SIZE))
                unitFontSize.set(ta.getResourceId(3, DEFAULT_UNIT_FONT_SIZE))
                valueFontColor.set(ta.getResourceId(4, DEFAULT_VALUE_FONT_COLOR))
                unitFontColor.set(ta.getResourceId(2, DEFAULT_UNIT_FONT_COLOR))
                unit.set(ta.getResourceId(1, DEFAULT_UNIT))
            }
            ta.recycle()
        }
    }
}

/**
 * The model accepts null here and shows it as "--".
 */
@BindingAdapter("distance")
fun setDistance(textView: UnitTextView, distance: Int?) = textView.viewModel.setDistance(distance)

@BindingAdapter("percent")
fun setPercent(textView: UnitTextView, percent: Int?) = textView.viewModel.setPercent(percent)

@BindingAdapter("yen")
fun setYen(textView: UnitTextView, yen: Int?) = textView.viewModel.setYen(yen)
