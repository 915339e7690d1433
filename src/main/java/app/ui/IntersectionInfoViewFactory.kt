/*
 * Serves as an AndroidView factory for the two-ahead intersection info layout: it inflates the
 * data binding with the supplied inflater, binds the view model as route info and the presenter as
 * route type, sets the enabled flag to true, and returns the root view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import databinding.LayoutTwoAheadIntersectionInfoBinding
import viewmodel.IntersectionInfoPresenter
import viewmodel.IntersectionInfoViewModel

class IntersectionInfoViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: IntersectionInfoViewModel,
    private val presenter: IntersectionInfoPresenter,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val binding = LayoutTwoAheadIntersectionInfoBinding.inflate(inflater)
        binding.setRouteInfo(viewModel)
        binding.setRouteType(presenter)
        binding.setEnabled(true)
        return binding.root
    }
}
