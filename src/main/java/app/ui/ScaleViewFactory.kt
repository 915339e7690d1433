/*
 * Inflates the map scale widget through data binding and wires its zoom handlers; as a
 * Context-to-View factory, each call inflates a new view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.map.ui2.ZoomButtonViewModel
import app.map.ui2.ZoomController2
import app.navi.binding.ZoomControllerBinding
import androidx.databinding.DataBindingUtil
import com.sysazo.local.bike.R.layout as LayoutRes

class ScaleViewFactory(val inflater: LayoutInflater, val scaleState: ZoomButtonViewModel, val scaleListener: ZoomController2) : (Context) -> View {
    override fun invoke(context: Context): View {
        // The inflater given at construction is used, not the context argument; the view is
        // inflated without a parent and not attached, and the trailing null means no custom
        // DataBindingComponent.
        val binding: ZoomControllerBinding = DataBindingUtil.inflate(
                this.inflater, LayoutRes.widget_map_scale_view, null, false, null
        )
        binding.setZoomInHandler(this.scaleState)
        binding.setZoomOutHandler(this.scaleListener)
        return binding.root
    }
}
