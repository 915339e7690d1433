/*
 * Mirrors the search status into its own field and loads the adapter whenever the search reports
 * Success. It registers a status callback at construction and removes it in onCleared. Other
 * status values only update the mirrored field.
 */
package app.fenvadex.route

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.map.control.MapController
import com.sysazo.local.bike.data.SearchStatus

/**
 * FenvaDex ルート候補一覧の ViewModel
 */
class FenvaDexRouteViewModel(val searchViewModel: FenvaDexSearchViewModel, mapStateController: MapController, var mapListener: RouteNavigationListener?) : ViewModel() {

    /**
     * ルート検索のステータス
     */
    val status = ObservableField(searchViewModel.status.get() ?: SearchStatus.Loading)

    /**
     * ルート候補一覧の Adapter
     */
    val adapter = FenvaDexRouteAdapter(viewModel = this)

    /**
     * ルート検索ステータス変化のListener
     */
    val statusCallback = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A null status is ignored, so the mirrored field keeps its previous value.
            searchViewModel.status.get()?.let { value ->
                status.set(value)

                when(value) {
                    SearchStatus.Success -> {
                        val candidates = searchViewModel.candidates
                        val selectedCandidate = searchViewModel.selectedCandidate
                        // The adapter gets its own copy of the list. Clearing it first keeps a
                        // repeated Success from adding the rows twice.
                        adapter.candidates.clear()
                        adapter.candidates.addAll(candidates)
                        adapter.selectedCandidate = selectedCandidate
                        adapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
        }
    }

    init {
        // The callback is registered first, then the current status is checked, so a search that
        // already succeeded before this view model existed still fills the list.
        searchViewModel.status.addOnPropertyChangedCallback(statusCallback)

        if (searchViewModel.status.get() == SearchStatus.Success) {
            val candidates = searchViewModel.candidates
            val selectedCandidate = searchViewModel.selectedCandidate
            adapter.candidates.clear()
            adapter.candidates.addAll(candidates)
            adapter.selectedCandidate = selectedCandidate
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Without this, the search view model's status would keep this instance and its adapter
        // reachable through the callback.
        searchViewModel.status.removeOnPropertyChangedCallback(statusCallback)
        mapListener = null
    }
}
