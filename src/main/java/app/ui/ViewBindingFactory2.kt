/*
 * Acts as the factory function for a view-based current-position button. Each call inflates a new
 * binding through the stored inflater, wires in the view model and dismiss listener, enables it
 * and returns the root view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDismissListener
import app.navi.binding.WidgetCurrentPositionFabBinding

class ViewBindingFactory2(
    val inflater: LayoutInflater,
    val viewModel: DefaultMapPartsViewModel,
    val handler: MapDismissListener,
) : (Context) -> View {
    /**
     * The passed context is not used; the stored inflater decides the context and theme of the
     * inflated view.
     */
    override fun invoke(context: Context): View {
        val binding = WidgetCurrentPositionFabBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setListener(handler)
        // Set on every inflation, so each new view starts enabled.
        binding.setEnabled(true)
        return binding.root
    }
}
