/*
 * Loads the rider's saved routes once, when the view model is created, fills the shared adapter
 * and exposes a loading status. Each row's click listener reaches back into this class for the use
 * case, the status field and the navigator.
 */
package app.nav

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.toMyRoute
import com.sysazo.local.bike.usecase.MyRouteUseCase
import kotlinx.coroutines.launch

class MyRouteViewModel2(val myRouteUseCase: MyRouteUseCase, var navigator: MyRouteNavigator?) : ViewModel() {

    /**
     * Starts as Loading so the UI shows progress; the initial load sets it to Success only when at
     * least one route arrives.
     */
    val status = ObservableField(SearchStatus.Loading)

    val adapter = MyRouteAdapter(this)

    init {
        viewModelScope.launch {
            myRouteUseCase.fetchRidersMyRoutes().apply {
                onSuccess {
                    val routes = it.items?.map { item -> item.toMyRoute() }.orEmpty()
                    // A null or empty item list leaves the screen with a no-data message and
                    // leaves the adapter and status untouched.
                    if (routes.isEmpty()) {
                        navigator?.goBack(R.string.fenvadex_message_no_data)
                        return@onSuccess
                    }
                    adapter.routes.addAll(routes)
                    // The whole list is refreshed at once because it was empty before this load.
                    adapter.notifyDataSetChanged()
                    status.set(SearchStatus.Success)
                }
                onFailure {
                    navigator?.goBack(R.string.fenvadex_message_connection_error)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Setting this to null drops the reference to the screen, so coroutine callbacks that
        // finish later do nothing.
        navigator = null
    }

    companion object
}
