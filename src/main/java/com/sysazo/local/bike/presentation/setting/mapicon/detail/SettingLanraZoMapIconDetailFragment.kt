/*
 * Sets up a settings screen that shows a list of folders and a name-visibility switch. onCreate
 * builds the view model, its adapter and the injected use cases, and must run before onCreateView
 * binds that view model to the layout and attaches its adapter to the list. The fragment also acts
 * as the view model's navigator: a back action pops the navigation stack, and a switch change is
 * passed on to the activity-wide RootViewModel.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import app.databinding.LanraZoMapIconDetailBinding
import androidx.navigation.fragment.NavHostFragment
import org.kodein.di.instance
import recyclerview.DividerDecoration

class SettingLanraZoMapIconDetailFragment : DiFragment(), SettingLanraZoMapIconDetailNavigator,
    OnContentsPageHandler {

    /**
     * Scoped to the hosting activity rather than to this fragment, so the state it holds outlives
     * this screen and is shared with the activity's other fragments.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    override fun getScreenNameResId(): Int? =
        R.string.label_setting_my_spot_map_icon_detail

    private lateinit var viewModel: SettingLanraZoMapIconDetailViewModel

    override fun canShowInDriving(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kodein delegates that are resolved lazily, when the factory below first reads them, not
        // when onCreate runs.
        val mapSettingUseCase: MapSettingUseCase by instance()
        val myDataUseCase: MyDataUseCase by instance()
        val memberUseCase: MemberUseCase by instance()
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // runCatching covers both the construction and the cast, so a modelClass that
                // cannot hold this view model turns into an IllegalArgumentException that keeps
                // the original error as its cause.
                return runCatching {
                    modelClass.cast(
                        SettingLanraZoMapIconDetailViewModel(
                            this@SettingLanraZoMapIconDetailFragment,
                            SettingLanraZoMapIconDetailAdapter(
                                mapSettingUseCase,
                                myDataUseCase,
                                memberUseCase.isPlusMember
                            ),
                            mapSettingUseCase,
                            myDataUseCase,
                            memberUseCase.isPlusMember
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The factory only runs when no ViewModel is stored for this fragment yet, so the adapter
        // and membership flags are fixed when it is first created; a stored one is pointed at this
        // fragment.
        viewModel = ViewModelProvider(this, factory)
            .get(SettingLanraZoMapIconDetailViewModel::class.java).also { it.navigator = this; it.bindNavigator(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the lateinit viewModel, which is safe here only because onCreate has already
        // assigned it.
        val binding = LanraZoMapIconDetailBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SettingLanraZoMapIconDetailFragment.viewModel)
        }
        binding.listView.apply {
            // The adapter is owned by the view model, so a recreated view reuses the folder list
            // that was already loaded instead of waiting for a new load.
            adapter = viewModel.adapter
            // Each call inflates a fresh list view, so adding the divider here does not stack
            // duplicate decorations.
            addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    R.dimen.divider_padding_left_38
                )
            )
        }
        return binding.root
    }

    override fun backPage() {
        // Handles the toolbar's back action by popping the navigation back stack.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun updateLanraZoNameVisible(visible: Boolean) {
        // Passes the switch state on to the activity-scoped view model so it can apply the change
        // beyond this screen.
        rootActivityViewModel.launchLanraZoNameVisibilityAction(visible)
    }

}
