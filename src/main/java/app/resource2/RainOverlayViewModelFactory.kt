/*
 * Returns a new StreamViewModel made with its no-argument constructor, whatever class is
 * requested. A reflection or cast failure becomes IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.StreamViewModel

class RainOverlayViewModelFactory: ViewModelProvider.Factory
{
  override fun <T: ViewModel> create(modelClass: Class<T>): T = try
  {
    modelClass.cast(StreamViewModel::class.java.newInstance())
  }
  catch (e: Throwable)
  {
    throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", e)
  }
}
