/*
 * Runs the navigation settings screen. It inflates a data-bound layout, attaches a view model to
 * it, and acts as that view model's navigator: the fragment passes itself into the view model,
 * which calls back here to move between screens, show snackbars and open choice dialogs. Each
 * choice dialog lists every value of one enum, preselects the current value by ordinal, and hands
 * the picked value back to a view-model setter. Moving to the guidance and velocity screens
 * carries this screen's "isShowMainMenu" argument forward.
 */
package com.sysazo.local.bike.presentation.setting.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.BackgroundNavigation
import com.sysazo.local.bike.data.setting.ViaPointSkip
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import app.databinding.SettingNavigationBinding
import navi.ArrivalTimeTarget
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack

class SettingNavigationFragment : DiFragment(), SettingNavigationNavigator {

    /**
     * Lazy, so the factory runs on first access, which is in onCreateView. After that,
     * ViewModelProvider returns the instance already held in this fragment's store.
     */
    private val viewModel: SettingNavigationViewModel by lazy {
        // Builds the view model from the dependencies bound in Kodein
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure here (casting the fragment to KodeinAware, resolving a binding, or
                // casting the result) surfaces as the IllegalArgumentException below, with the
                // original exception as its cause.
                val created = runCatching {
                    // Each instance() call infers its type from the constructor parameter in that
                    // position, so reordering the parameters changes which bindings are resolved.
                    val kodein = (this@SettingNavigationFragment as KodeinAware).kodein.direct
                    // cast throws if anything other than SettingNavigationViewModel is requested;
                    // runCatching catches it and it is rethrown, wrapped, below.
                    modelClass.cast(
                        SettingNavigationViewModel(
                            this@SettingNavigationFragment,
                            kodein.instance(),
                            kodein.instance(),
                            kodein.instance(),
                            kodein.instance(),
                            kodein.instance(),
                            kodein.instance()
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(this, factory)[SettingNavigationViewModel::class.java]
    }

    override fun getScreenNameResId(): Int =
        R.string.label_setting_navigation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        val binding = SettingNavigationBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@SettingNavigationFragment.viewModel
            // Applies the bindings immediately so the first layout pass already shows the view
            // model's values instead of waiting for the next frame.
            executePendingBindings()
        }
        return binding.root
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun showGuidanceSettingDetail() {
        // A missing arguments bundle and a missing key both give false; the == true comparison
        // turns the nullable result into a plain Boolean.
        val isShowMainMenu = arguments?.getBoolean("isShowMainMenu", false) == true
        navigateTo(
            SettingNavigationFragmentDirections.toSettingGuidance()
                .setIsShowMainMenu(isShowMainMenu)
        )
    }

    override fun showVelocitySetting() {
        val isShowMainMenu = arguments?.getBoolean("isShowMainMenu", false) == true
        // Forwards the flag the same way as showGuidanceSettingDetail.
        navigateTo(
            SettingNavigationFragmentDirections.toSettingVelocity()
                .setIsShowMainMenu(isShowMainMenu)
        )
    }

    override fun showWebView(url: String) {
        navigateTo(SettingNavigationFragmentDirections.toWebView().setUrl(url))
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    override fun showViaPointSkipDialog(currentSetting: ViaPointSkip?) {
        // With no attached context, no dialog is shown and the setting stays unchanged.
        val context = context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.setting_navigation_via_point_skip_title)
            // Rows follow enum declaration order, so a row index equals the value's ordinal; the
            // callback depends on this to map the index back to a value.
            items(ViaPointSkip.values().map {
                context.getString(it.displayResId)
            })
            // Null maps to -1, so no row is preselected; for example, a value with ordinal 1
            // checks the second row.
            itemsCallbackSingleChoice(
                currentSetting?.ordinal ?: -1
            ) { _, _, which, _ ->
                ViaPointSkip.values().getOrNull(which)?.let {
                    viewModel.setViaPointSkipSetting(it)
                }
                true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }.show()
    }

    override fun showArrivalTimeTargetDialog(currentSetting: ArrivalTimeTarget?) {
        val context = context ?: return
        // Uses the same ordinal mapping as the via-point dialog; labels come from textResId, and a
        // pick goes to setArrivalTimeTargetSetting.
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.setting_navigation_arrival_time_target_title)
            items(ArrivalTimeTarget.values().map {
                context.getString(it.textResId)
            })
            itemsCallbackSingleChoice(
                currentSetting?.ordinal ?: -1
            ) { _, _, which, _ ->
                ArrivalTimeTarget.values().getOrNull(which)?.let {
                    viewModel.setArrivalTimeTargetSetting(it)
                }
                true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }.show()
    }

    override fun showBackgroundNavigationDialog(currentSetting: BackgroundNavigation?) {
        val context = context ?: return
        // Uses the same ordinal mapping again; a pick goes to setBackGroundNavigation.
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.setting_navigation_background_navigation_title)
            items(BackgroundNavigation.values().map {
                context.getString(it.displayResId)
            })
            itemsCallbackSingleChoice(
                currentSetting?.ordinal ?: -1
            ) { _, _, which, _ ->
                BackgroundNavigation.values().getOrNull(which)?.let {
                    viewModel.setBackGroundNavigation(it)
                }
                true
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }.show()
    }
}
