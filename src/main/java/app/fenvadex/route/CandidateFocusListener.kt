/*
 * When a row gains focus, selects its candidate in the search view model and the adapter. Unlike a
 * click, it does not notify the map listener, and losing focus does nothing.
 */
package app.fenvadex.route

import android.view.View

/**
 * ルート候補へのフォーカス管理Listener
 */
class CandidateFocusListener(private val adapter: FenvaDexRouteAdapter,
                             private val candidate: FenvaDexRouteCandidate) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            adapter.viewModel?.let { viewModel ->
                viewModel.searchViewModel.selectCandidate(candidate)
                viewModel.adapter.selectedCandidate = candidate
            }
        }
    }
}
