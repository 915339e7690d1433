/*
 * Builds the debug menu screen. onCreate obtains a DebugLanraZoMenuViewModel through a custom
 * factory fed by two injected use cases, and onCreateView inflates the data-bound layout and hands
 * it that view model. onCreate must run before onCreateView, since the binding reads the lateinit
 * field.
 */
package com.sysazo.local.bike.presentation.debugmyspotmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.DebugLanraZoMenuBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import org.kodein.di.generic.instance

class DebugLanraZoMenuFragment : DiFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DebugLanraZoMenuViewModel

    /**
     * Resolved lazily from the Kodein container on first access, which happens inside the
     * factory's create.
     */
    private val myDataUseCase by instance<MyDataUseCase>()
    private val memberUseCase by instance<MemberUseCase>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores the requested class and always builds DebugLanraZoMenuViewModel from
        // the injected use cases.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // If the requested class cannot hold that view model, cast throws; runCatching
                // wraps that in the IllegalArgumentException the caller gets.
                val viewModel = runCatching {
                    modelClass.cast(DebugLanraZoMenuViewModel(myDataUseCase, memberUseCase))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return viewModel
            }
        }
        // ViewModelProvider calls the factory only when no view model is stored yet for this
        // fragment, so the instance survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[DebugLanraZoMenuViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = DataBindingUtil.inflate<DebugLanraZoMenuBinding>(
            inflater,
            R.layout.fragment_debug_my_spot_menu,
            container,
            false
        )
        binding.setViewModel(viewModel)
        return binding.root
    }
}
