/*
 * While the view is at least STARTED, answers each rain overlay request. It vibrates for 100 ms at
 * default amplitude when a context and vibrator exist, then shows a short unlock toast.
 */
package app.resource2

import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sysazo.naviparts.NaviPartsFragment

suspend fun RainUnlockObserver(fragment: NaviPartsFragment) = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
  fragment.rainOverlayViewModel.requestFlow.collect {
    fragment.context
      ?.getSystemService(Vibrator::class.java)
      ?.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))

    Toast.makeText(
      fragment.context,
      StringResourceIds.navi_parts_rain_overlay_unlock_toast_message,
      Toast.LENGTH_SHORT
    ).show()
  }
}
