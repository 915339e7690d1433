/*
 * Inflates the after-tollgate layout for an AndroidView factory, binds the view model and the
 * initial visibility flag, then publishes the binding in shared state so later updates can toggle
 * the flag without inflating again.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LayoutAfterTollgateBinding
import app.navi.guidance.TargetGuideImageViewModel

internal class AfterTollgateInflater(
    private val inflater: LayoutInflater,
    private val viewModel: TargetGuideImageViewModel,
    private val visible: Boolean,
    private val state: MutableState<LayoutAfterTollgateBinding?>,
) : (Context) -> ConstraintLayout {

    override fun invoke(context: Context): ConstraintLayout {
        val binding = LayoutAfterTollgateBinding.inflate(
            /* inflater = */ inflater,
            /* root = */ null,
            /* attachToParent = */ false,
        ).apply {
            this.model = viewModel
            this.flag = this@AfterTollgateInflater.visible
        }

        // この値を元にvisibilityを更新している
        state.value = binding
        return binding.root
    }
}
