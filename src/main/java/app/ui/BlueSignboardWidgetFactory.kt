/*
 * Inflates the blue signboard data-binding layout each time it is invoked, binds the image guide
 * view model and showing flag, then stores the binding in the shared MutableState for Compose code
 * that reads it.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.databinding.DataBindingUtil
import app.navi.binding.BlueSignboardBinding
import app.navi.guidance.ImageGuideViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
/**
 * BlueSignboardのView
 */
class BlueSignboardWidgetFactory(
    private val inflater: LayoutInflater,
    private val model: ImageGuideViewModel,
    private val showing: Boolean,
    private val bindingState: MutableState<BlueSignboardBinding?>,
) : (Context) -> View? {

    override fun invoke(context: Context): View? {
        // A null parent with attach set to false gives a detached root that the caller must
        // attach; the Context argument is not used.
        val binding: BlueSignboardBinding = DataBindingUtil.inflate(
            inflater,
            LayoutRes.widget_blue_signboard_view,
            null,
            false,
        )
        binding.setViewModel(model)
        binding.setShowing(showing)

        bindingState.value = binding
        return binding.root
    }
}
