/*
 * Works as a Context-to-View factory. It inflates the guide-point list layout through data binding
 * and binds the view model as a selected item at position 0 with count 0. It then passes the
 * binding to onBound and returns the binding's root view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.navi.binding.GuidePointListBinding
import app.navi.guidance.GuidePointPanelViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
class InflateBindingLambda(
    private val inflater: LayoutInflater,
    private val viewModel: GuidePointPanelViewModel,
    private val onBound: (GuidePointListBinding) -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val layoutId = LayoutRes.widget_guide_point_list

        // The layout is inflated with no parent and is not attached, so whoever receives the root
        // is in charge of adding it to a view tree.
        val binding = DataBindingUtil.inflate<GuidePointListBinding>(
            /* inflater = */ inflater,
            /* layoutId = */ layoutId,
            /* parent = */ null,
            /* attachToParent = */ false,
            /* bindingComponent = */ null
        )

        binding.setListItem(viewModel)
        binding.setSelected(java.lang.Boolean.TRUE)
        binding.setPosition(0)
        binding.setCount(0)

        // onBound runs after every variable is set and before the root is returned, so the
        // callback sees a fully bound binding.
        onBound(binding)

        return binding.root
    }
}
