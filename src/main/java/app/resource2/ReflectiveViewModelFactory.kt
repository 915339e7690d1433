/*
 * Returns a new RainfallViewModel made with its no-argument constructor, whatever class is
 * requested. A reflection or cast failure becomes IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rainfall.RainfallViewModel

class ReflectiveViewModelFactory : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T = try
  {
    modelClass.cast(RainfallViewModel::class.java.newInstance())
  }
  catch (e: Throwable)
  {
    throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", e)
  }
}
