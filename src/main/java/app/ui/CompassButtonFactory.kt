/*
 * Inflates the compass button layout as a data binding and hands it the view model, the listener
 * and the visibility flag. It then stores the binding in the holder and returns the binding's root
 * view for embedding.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.navi.binding.CompassBindingBase
import com.sysazo.local.bike.R.layout as LayoutRes
class CompassButtonFactory(val inflater: LayoutInflater, val viewState: MapDirectionViewModel, val controller: MapDirectionListener, val enabled: Boolean, val holder: androidx.compose.runtime.MutableState<CompassBindingBase?>) : Function1<Context, Any> {
   override fun invoke(context: Context): Any {
      val defaultMode = CompassBindingBase.DEFAULT_MODE
      val layoutId = LayoutRes.widget_compass_button
      val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(this.inflater, layoutId, null, false, null) as CompassBindingBase
      binding.setMapMode(this.viewState)
      binding.setCameraState(this.controller)
      binding.setCompassVisible(this.enabled)
      // Publishing the binding lets other code reach it after inflation, and each call overwrites
      // the holder.
      this.holder.value = binding
      return binding.root
   }
}
