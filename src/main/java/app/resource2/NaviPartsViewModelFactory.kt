/*
 * Builds a RerouteMapViewModel from the fragment's guidance status and realtime reroute map
 * context, whatever class is requested. The requested class is used only for the final cast, and a
 * failed cast or constructor is rethrown as IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.RerouteMapViewModel
import com.sysazo.naviparts.NaviPartsFragment

public class NaviPartsViewModelFactory(
  public val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
  public override fun <T : ViewModel> create(modelClass: Class<T>): T = try {
      modelClass.cast(RerouteMapViewModel(fragment.guidanceStatus, fragment.getRealtimeRerouteMapContext()))
  } catch (e: Throwable) {
      throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", e)
  }
}
