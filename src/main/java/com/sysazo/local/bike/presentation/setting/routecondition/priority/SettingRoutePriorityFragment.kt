/*
 * Hosts the route-priority settings screen and serves as its view model's navigator. It builds the
 * view model in a private ViewModelStore through an inline factory that resolves two use cases
 * from Kodein and passes this fragment in as the navigator, then binds the view model to the
 * inflated layout. The view model's callbacks become back-stack pops, member-page navigation and
 * snackbars. Clearing the store in onDestroy ends the view model's life together with the
 * fragment.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.priority

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import app.databinding.SettingRoutePriorityBinding
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.popBackStackInternal
import app.util8.snack

class SettingRoutePriorityFragment : DiFragment(), SettingRoutePriorityNavigator, OnBackPressedHandler {

    /**
     * Created on first access, in onCreateView. ViewModelProvider keeps the instance in a store
     * owned by this fragment instance and cleared in onDestroy, so the factory runs once per store.
     */
    private val navigatorBoundStore = ViewModelStore()
    private val viewModel: SettingRoutePriorityViewModel by lazy {
        // Builds the view model with its use cases resolved from Kodein
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving the use cases or casting surfaces as the cause of the
                // exception below.
                val created = runCatching {
                    // Each instance() call resolves by the inferred parameter type, so this
                    // fragment's Kodein needs bindings for RouteSettingUseCase and MemberUseCase,
                    // or creation fails with the exception below.
                    val direct = this@SettingRoutePriorityFragment.kodein.direct
                    modelClass.cast(
                        SettingRoutePriorityViewModel(
                            direct.instance(),
                            direct.instance(),
                            this@SettingRoutePriorityFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(navigatorBoundStore, factory)[SettingRoutePriorityViewModel::class]
    }

    override fun getScreenNameResId(): Int = R.string.label_setting_route_search_priority

    /**
     * Returns true after popping, which reports the back press as handled by this screen.
     */
    override fun onBackPressed(): Boolean {
        popBackStackInternal()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return SettingRoutePriorityBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SettingRoutePriorityFragment.viewModel)
            // Applies the view model's initial priority maps to the views at once instead of on
            // the next binding pass.
            executePendingBindings()
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the store runs the view model's onCleared, which nulls its navigator reference
        // and disposes any pending save subscription.
        navigatorBoundStore.clear()
    }

    override fun backPage() {
        popBackStackInternal()
    }

    /**
     * Called by the view model right after it starts saving, so the screen closes without waiting
     * for the save to finish.
     */
    override fun onClickSetting() {
        popBackStackInternal()
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    override fun showToast(messageResId: Int) {
        // Shows the message as a snackbar on the fragment's current root view.
        view.snack(messageResId)
    }
}
