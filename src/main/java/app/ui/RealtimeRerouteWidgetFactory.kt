/*
 * Inflates the realtime reroute data-binding layout on each invocation and sets the reroute map
 * view model as its state. It then hands the binding to the onBound callback before returning the
 * detached root view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.navi.binding.RerouteSuggestBinding
import app.navi.guidance.RerouteMapViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
/**
 * リアルタイムリルートのViewを生成する
 */
class RealtimeRerouteWidgetFactory(
    private val inflater: LayoutInflater,
    private val model: RerouteMapViewModel,
    private val onBound: (RerouteSuggestBinding) -> Unit,
) : (Context) -> View? {

    override fun invoke(context: Context): View? {
        val binding: RerouteSuggestBinding = DataBindingUtil.inflate(
            inflater,
            LayoutRes.widget_realtime_reroute,
            null,
            false,
        )
        binding.rerouteState = model

        // Runs after the model is set, so the callback receives an already bound binding.
        onBound(binding)
        return binding.root
    }
}
