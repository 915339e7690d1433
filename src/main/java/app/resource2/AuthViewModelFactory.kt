/*
 * Builds an AuthViewModel from the fragment's guidance status and authentication preference,
 * whatever class is requested. A failed cast or constructor is rethrown as
 * IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.AuthViewModel
import com.sysazo.naviparts.NaviPartsFragment

public class AuthViewModelFactory(
  public val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
  public override fun <T : ViewModel> create(modelClass: Class<T>): T = try {
      modelClass.cast(AuthViewModel(fragment.guidanceStatus, fragment.authenticationPref))
  } catch (e: Throwable) {
      throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", e)
  }
}
