/*
 * Hosts a data-bound list screen whose view model is built with a use case taken from the Kodein
 * container, and passes itself to that view model as its navigator. onCreateView inflates the
 * layout, builds the view model through an inline factory and binds it to the view's lifecycle.
 * onViewCreated then sets up the list. The navigator callbacks show snackbars, pop the back stack,
 * or open the route screen with the loaded points.
 */
package com.sysazo.fenvadex.myroute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.MyRouteUseCase
import com.sysazo.fenvadex.FenvaDexBaseFragment
import app.databinding.ImageButtonListBinding
import org.kodein.di.TT
import org.kodein.di.direct
import org.kodein.di.Instance
import androidx.databinding.ViewDataBinding
import app.nav.MyRouteNavigator
import app.nav.MyRouteViewModel2
import app.spot.ToRouteArgs
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack

class FenvaDexMyRouteFragment : FenvaDexBaseFragment(), MyRouteNavigator {

    override fun goBack(stringRes: Int?) {
        // The snackbar is shown before popping and only when a resource id is given; null pops
        // without a message.
        stringRes?.let {
            view?.snack(it)
        }
        popBackStackInternal()
    }

    override fun showMessage(messageId: Int) {
        view?.snack(messageId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast assumes this layout generates ImageButtonListBinding; any other binding type
        // throws ClassCastException here.
        return (androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.fragment_fenvadex_myroute, container, false, null) as ImageButtonListBinding).apply {
            val fragment = this@FenvaDexMyRouteFragment
            // Builds the view model with the use case resolved from the DI container
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any failure in resolving the use case or casting surfaces as the exception
                    // below, with the original cause.
                    val viewModel = runCatching {
                        val useCase = fragment.kodein.direct
                            .Instance(TT(MyRouteUseCaseType()), null) as MyRouteUseCase
                        // modelClass.cast throws if anything other than MyRouteViewModel2 is
                        // requested; runCatching turns that into the IllegalArgumentException
                        // below.
                        modelClass.cast(MyRouteViewModel2(useCase, fragment))
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                    return viewModel
                }
            }
            // The factory runs only when the fragment's ViewModelStore has no instance yet, so the
            // view model outlives view recreation.
            viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[MyRouteViewModel2::class.java]
            // Uses the view's lifecycle rather than the fragment's, so LiveData bindings stop when
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.fenvadex_item_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }

    override fun onRoutePointsLoaded(spot: Spot, viaList: List<Spot>) {
        // A load that completes while not ready is dropped, not deferred.
        if (!isReady()) return
        navigateTo(ToRouteArgs(spot).apply {
            // Stored as an array under "viaList", keeping the list's order.
            arguments.put("viaList", viaList.toTypedArray())
        })
    }
}
