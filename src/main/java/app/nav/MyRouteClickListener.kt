/*
 * When a row is tapped, fetches that route's detail from its stored location, converts its points
 * into Spots and passes them to the view model's navigator. The shared status field reads Loading
 * while the request runs.
 */
package app.nav

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util8.toTokyoDatum
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.response.CallResult
import kotlinx.coroutines.launch

class MyRouteClickListener(private val adapter: MyRouteAdapter, val route: MyRoute) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = adapter.navigator
        val navigator = viewModel.navigator
        // With no location there is nothing to fetch, so an error message is shown and no request
        // is made.
        if (route.s3Location.isBlank()) {
            navigator?.showMessage(R.string.fenvadex_message_connection_error)
            return
        }
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared;
        // the navigator may be null by then, which is why it is called through safe calls.
        viewModel.viewModelScope.launch {
            viewModel.status.set(SearchStatus.Loading)
            val result = viewModel.myRouteUseCase.fetchRouteDetail(route.s3Location)
            when (result) {
                is CallResult.Success -> {
                    viewModel.status.set(SearchStatus.Success)
                    val detail = result.value
                    // A missing datum counts as false, so those coordinates are kept unconverted.
                    val isTokyoDatum = detail.datum?.contains("wgs84") ?: false
                    val list = detail.points?.mapNotNull { point ->
                        val lat = point.coordinate?.lat ?: return@mapNotNull null
                        val longitude = point.coordinate?.lon ?: return@mapNotNull null
                        // degrees to milliseconds of arc
                        val coord = Coord((lat * 3600000).toInt(), (longitude * 3600000).toInt())
                        return@mapNotNull Spot(
                            coord = if (isTokyoDatum) coord.toTokyoDatum() else coord,
                            name = point.name,
                            code = point.spot,
                            nodeId = point.node
                        )
                    }.orEmpty()
                    // This also covers routes whose points were all dropped or absent.
                    if (list.isEmpty()) {
                        viewModel.navigator?.showMessage(R.string.fenvadex_message_connection_error)
                        return@launch
                    }
                    // The last point becomes the target, and the full list, which still includes
                    // that point, is passed as the via list.
                    viewModel.navigator?.onRoutePointsLoaded(list.last(), list)
                }

                is CallResult.Error -> {
                    viewModel.status.set(SearchStatus.Success)
                    viewModel.navigator?.showMessage(R.string.fenvadex_message_connection_error)
                }
            }
        }
    }
}
