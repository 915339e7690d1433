/*
 * On a click, selects this row's candidate in the search view model and in the adapter, then tells
 * the map listener that the route changed.
 */
package app.fenvadex.route

import android.view.View

/**
 * ルート候補へのクリックListener
 */
class CandidateClickListener(private val adapter: FenvaDexRouteAdapter,
                             private val candidate: FenvaDexRouteCandidate) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.viewModel?.let { viewModel ->
            viewModel.searchViewModel.selectCandidate(candidate)
            viewModel.adapter.selectedCandidate = candidate
            viewModel.mapListener?.onRouteUpdated()
        }
    }
}
