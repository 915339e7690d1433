/*
 * Shows the spot history list through SpotHistoryViewModel, built by a custom factory with a
 * MyDataUseCase from Kodein and this fragment as its SpotSelectionListener. The model reports a
 * chosen spot through onSpotSelected, which navigates toward a route only when isReady() is true,
 * and goBack leaves the screen. onCreateView binds the model, and onViewCreated then tunes the
 * inflated history list.
 */
package com.sysazo.fenvadex.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.fenvadex.FenvaDexBaseFragment
import app.databinding.HistoryListBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.spot.SpotHistoryViewModel
import app.spot.SpotSelectionListener
import app.spot.ToRouteArgs
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack

class FenvaDexHistoryFragment : FenvaDexBaseFragment(), SpotSelectionListener {

    override fun onSpotSelected(spot: Spot) {
        // Selections made while isReady() is false are dropped, not queued.
        if (isReady()) {
            navigateTo(ToRouteArgs(spot))
        }
    }

    override fun goBack(messageRes: Int?) {
        // The message is shown only for a non-null id while the view exists, before popping the
        // back stack.
        messageRes?.let { view?.snack(it) }
        popBackStackInternal()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<HistoryListBinding>(inflater, R.layout.fragment_fenvadex_history, container, false)
        val factory = object : ViewModelProvider.Factory {
            // Invoked only when the provider's store has no SpotHistoryViewModel yet, so a
            // retained model is returned without calling it.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies ends up as the exception below
                val model = runCatching {
                    // cast fails if the requested class cannot hold a SpotHistoryViewModel, and
                    // that failure is rethrown below.
                    modelClass.cast(
                        SpotHistoryViewModel(
                            kodein.direct.instance<MyDataUseCase>(),
                            this@FenvaDexHistoryFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // Every caught failure surfaces as an IllegalArgumentException with this message,
                // with the original cause.
                return model
            }
        }
        // The model is scoped to the fragment, while the binding observes with the view's
        // lifecycle.
        binding.viewModel = ViewModelProvider(this, factory)[SpotHistoryViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.fenvadex_history_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }
}
