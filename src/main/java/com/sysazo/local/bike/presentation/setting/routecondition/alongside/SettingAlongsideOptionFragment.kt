/*
 * Shows the alongside-option setting screen and acts as its toolbar navigator. A lazily built
 * ViewModel receives the route setting use case from Kodein plus this fragment, and the inflated
 * layout is bound to it. Each view creation reloads the stored option into the ViewModel before
 * bindings are flushed. Going back pops the back stack.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.alongside

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import app.databinding.SettingAlongsideOptionBinding as FragmentSettingAlongsideOptionBinding
import app.util8.popBackStackInternal
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SettingAlongsideOptionFragment : DiFragment(), ToolbarNavigator {
    // ViewModel built with dependencies resolved from Kodein
    private val viewModel: SettingAlongsideOptionViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure, in Kodein resolution or in the cast when modelClass is not this
                // ViewModel type, throws IllegalArgumentException with the original cause.
                val created = runCatching {
                    modelClass.cast(
                        SettingAlongsideOptionViewModel(
                            kodein.direct.instance<RouteSettingUseCase>(),
                            this@SettingAlongsideOptionFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // Scoped to this fragment, so a kept instance is returned when the fragment is recreated
        // and the factory runs only when none is stored; the first access, in onCreateView, runs
        // this block.
        ViewModelProvider(this, factory).get(SettingAlongsideOptionViewModel::class.java)
    }

    override fun getScreenNameResId(): Int =
        R.string.label_setting_search_alongside

    /**
     * Called by the ViewModel's onClickSet after the selected option has been written to the use
     * case.
     */
    override fun backPage() {
        popBackStackInternal()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSettingAlongsideOptionBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Runs before executePendingBindings so that an unconfirmed pick left in a kept ViewModel
        // is replaced by the saved option in the first drawn state.
        viewModel.applyCurrentSetting()
        binding.executePendingBindings()
        return binding.root
    }
}
