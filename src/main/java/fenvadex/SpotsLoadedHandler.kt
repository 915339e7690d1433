/*
 * Search-success callback: an empty result navigates back with a no-data message and leaves the
 * status Loading; otherwise spots are appended to the adapter and the status becomes Success.
 */
package fenvadex

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot

class SpotsLoadedHandler(val viewModel: FenvaDexViewModel) : (List<Spot>) -> Unit {
    override fun invoke(spots: List<Spot>) {
        if (spots.isEmpty()) {
            viewModel.navigator?.goBack(R.string.fenvadex_message_no_data)
            return
        }
        viewModel.adapter.apply {
            this.spots.addAll(spots)
            notifyDataSetChanged()
        }
        viewModel.searchStatus.set(SearchStatus.Success)
    }
}
