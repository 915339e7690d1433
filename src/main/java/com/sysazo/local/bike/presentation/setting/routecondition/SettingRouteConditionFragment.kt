/*
 * Shows the route search condition settings screen. onCreate builds its view model through a
 * factory that pulls the route setting and member use cases from DI and passes the fragment itself
 * in as navigator. onCreateView binds the layout to that view model and asks it to refresh the
 * display. The navigator methods then pop the back stack, show a snackbar, or navigate to the
 * regulation, charge, priority, alongside-option or member pages.
 */
package com.sysazo.local.bike.presentation.setting.routecondition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase

import app.databinding.SettingRouteConditionBinding

import androidx.navigation.fragment.NavHostFragment

import org.kodein.di.instance

import app.util8.navigateTo
import app.util8.snack

class SettingRouteConditionFragment : DiFragment(), SettingRouteConditionNavigator {

    override fun getScreenNameResId(): Int =
        R.string.label_setting_route_search

    /**
     * Set in onCreate, so it is ready by onCreateView, which runs later in the fragment lifecycle;
     * reading it before onCreate throws.
     */
    private lateinit var viewModel: SettingRouteConditionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolves the use cases from DI and builds the view model; a failed resolution ends in the null check
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception inside, including a failed DI lookup or a failed cast, becomes
                // the cause of the IllegalArgumentException below.
                val created = runCatching {
                    // These delegated lookups are lazy, so DI resolution happens only when the
                    // constructor arguments are read, which is still inside runCatching.
                    val routeSettingUseCase: RouteSettingUseCase by instance()
                    val memberUseCase: MemberUseCase by instance()
                    // Throws ClassCastException when the requested class is not
                    // SettingRouteConditionViewModel; runCatching rethrows that too.
                    modelClass.cast(
                        SettingRouteConditionViewModel(
                            this@SettingRouteConditionFragment,
                            routeSettingUseCase,
                            memberUseCase
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }

        // The provider is scoped to this fragment, so the factory runs only when no stored
        // instance exists; after a configuration change the retained view model is returned
        // instead.
        viewModel = ViewModelProvider(this, factory)[SettingRouteConditionViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SettingRouteConditionBinding.inflate(
            inflater, container, false
        )
        binding.viewModel = viewModel
        // Applies the view model to the views immediately instead of on the next frame, before the
        // view model refreshes its display.
        binding.executePendingBindings()
        viewModel.updateDisplay()
        return binding.root
    }

    override fun backPage() {
        // Returns to the previous destination in the navigation graph.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun snack(messageId: Int) {
        view.snack(messageId)
    }

    override fun showCarTypeRegister() {
        navigateTo(SettingRouteConditionFragmentDirections.toSettingRegulationDivision())
    }

    override fun showChargeDivisionRegister() {
        navigateTo(SettingRouteConditionFragmentDirections.toSettingChargeDivision())
    }

    override fun showRoutePriority() {
        navigateTo(SettingRouteConditionFragmentDirections.toSettingRoutePriority())
    }

    override fun showSearchAlongsideOption() {
        navigateTo(SettingRouteConditionFragmentDirections.toSettingAlongsideOption())
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }
}
