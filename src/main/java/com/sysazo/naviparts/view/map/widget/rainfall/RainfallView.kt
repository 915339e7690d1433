package com.sysazo.naviparts.view.map.widget.rainfall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.navi.binding.BaseInfoBinding
import app.rainfall.RainfallListener
import app.rainfall.RainfallViewModel
import app.rainfall.ScrollToPositionRunnable
import app.rainfall.SnapToCenterRunnable
import com.sysazo.local.bike.R

/**
 * The rainfall time bar: the contents (widget_rainfall_view_contents) show the selected time's
 * title and values, and a horizontal list of time slots (the view model's scaleAdapter) snaps its
 * centre slot. RainfallBinding2 sets the view model, the listener and the base position.
 */
class RainfallView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: BaseInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_rainfall_view_contents, this, true)

    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    val snapHelper = LinearSnapHelper()

    /** The slot last snapped to the centre; SnapToCenterRunnable updates it. */
    var scrollPosition = RecyclerView.NO_POSITION

    /** Set when the base position is applied, so the snap that follows gives no haptic tick. */
    var basePositionSet = false

    init {
        val recyclerView = binding.iconHolder?.recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    view.post(SnapToCenterRunnable(view, this@RainfallView))
                }
            })
        }
    }

    fun setViewModel(viewModel: RainfallViewModel?) {
        binding.setInfoState(viewModel)
        binding.iconHolder?.setListItems(viewModel)
    }

    fun setListener(listener: RainfallListener?) {
        binding.setInfoItem(listener)
    }

    /** Scrolls the time bar to the slot at position (the selected time). */
    fun setBasePosition(position: Int) {
        basePositionSet = true
        post(ScrollToPositionRunnable(this, position))
    }
}
