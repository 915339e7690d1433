/*
 * Shows a scale indicator themed by a Boolean from ThemeDefaults.visibleFlow and rebuilds it when
 * that value changes. The constructor inflates with the flow's current value. Once the view is
 * attached, the flow is collected in the view tree lifecycle owner's scope through
 * ScaleVisibilityCollector, and detaching cancels that collection.
 */
package com.sysazo.fenvadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.sysazo.local.bike.R
import androidx.lifecycle.lifecycleScope
import app.databinding.BaseScaleIndicatorBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import app.mapui.MapZoomViewModel
import app.drive.theme.NaviPartsThemeHelper
import app.drive.theme.ThemeDefaults

class FenvaDexMapScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : FrameLayout(context, attrs, defStyle) {

    var viewModel: MapZoomViewModel? = null
        set(value) {
            field = value
            // Null-safe, so the view model can be set at any time; inflate also hands it to every
            // later binding.
            binding?.setScale(value)
        }

    var binding: BaseScaleIndicatorBinding? = null
    /**
     * The value the current layout was inflated with; the collector compares against it to skip
     * redundant inflation.
     */
    var isVisibleState: Boolean? = null
    var collectJob: Job? = null

    init {
        inflate(ThemeDefaults.visibleFlow.value)
    }

    fun inflate(isVisibleState: Boolean) {
        // The binding attaches to this view, so the old layout must be removed first or each
        // re-inflation would stack another copy.
        removeAllViews()
        val themeContext = if (isInEditMode) {
            context
        } else {
            NaviPartsThemeHelper.withTheme(context, isVisibleState)
        }

        val inflater = LayoutInflater.from(themeContext)
        binding = DataBindingUtil.inflate<BaseScaleIndicatorBinding>(inflater, R.layout.widget_fenvadex_map_scale_view, this, true).also {
            it.setScale(viewModel)
            it.lifecycleOwner = findViewTreeLifecycleOwner()
        }
        this.isVisibleState = isVisibleState
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycleOwner = findViewTreeLifecycleOwner()
        // Without an owner no collection starts, and the layout keeps the theme it was inflated
        // with.
        if (lifecycleOwner == null) {
            Timber.w("FenvaDexMapScaleView: LifecycleOwner が見つからないため地図パレットに追従できません")
            return
        }
        binding?.lifecycleOwner = lifecycleOwner
        // Cancelling first keeps a repeated attach from running two collectors.
        collectJob?.cancel()
        collectJob = lifecycleOwner.lifecycleScope.launch {
            ThemeDefaults.visibleFlow.collect(
                ScaleVisibilityCollector(this@FenvaDexMapScaleView)
            )
        }
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }
}
