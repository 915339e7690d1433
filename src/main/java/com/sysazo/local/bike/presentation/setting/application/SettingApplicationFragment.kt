/*
 * Runs the application-settings screen: it builds a SettingApplicationViewModel from injected
 * services, binds it to the layout and acts as that view model's navigator. The view model calls
 * back through the navigator methods, and the fragment turns each call into navigation, a dialog,
 * a toast or snackbar, an orientation change or a keep-screen-on change. Enabling notifications
 * goes through confirmPostNotificationsPermission; if the permission is refused, a rationale
 * dialog can open the system notification settings, and returning from there runs the check again.
 */
package com.sysazo.local.bike.presentation.setting.application

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.ScreenOrientation
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase

import app.databinding.SettingApplicationBinding

import app.map.control.MapController

import app.offline2.LocalStorage

import org.kodein.di.instance

import app.settings.AuthPrefs

import app.util8.configureDialogTheme
import app.util8.navigateTo
import util.notificationSettingsIntent
import util.setKeepScreenOn
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.util8.toast

/**
 * 設定 アプリケーション設定 画面
 */
class SettingApplicationFragment : DiFragment(), SettingApplicationNavigator {

    override fun getScreenNameResId(): Int =
        R.string.label_setting_application

    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * activity-result API requires. A grant turns notifications on; a refusal shows the rationale
     * dialog instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                viewModel.changeNotificationSetting(true)
            } else {
                showPostNotificationsPermissionRationaleDialog()
            }
        }
    /**
     * The result code is ignored; returning from the settings screen simply repeats the permission
     * check, so a still-refused permission brings the rationale back.
     */
    private val postNotificationsSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { confirmPostNotificationsPermission() }

    /**
     * Set in onCreate; onCreateView and both launcher callbacks read it, so they depend on
     * onCreate having run first.
     */
    private lateinit var viewModel: SettingApplicationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val useCase: ApplicationSettingUseCase by instance()
        val mapSettingUseCase: MapSettingUseCase by instance()
        val mapStateController: MapController by instance()
        val authenticationPref: AuthPrefs by instance()
        val localStorage: LocalStorage by instance()
        // ViewModelProvider keeps the instance across configuration changes, so the factory runs
        // only the first time and the offline-archive flag is read once then. The navigator is
        // reassigned on every onCreate so that it points at the current fragment. A mismatched
        // target class becomes an IllegalArgumentException.
        viewModel = ViewModelProvider(
            owner = this,
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return modelClass.runCatching {
                        cast(SettingApplicationViewModel(this@SettingApplicationFragment, mapStateController, useCase, mapSettingUseCase, authenticationPref, localStorage.hasOfflineArchive()))
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[SettingApplicationViewModel::class].also { it.navigator = this; it.bindNavigator(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SettingApplicationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Gives the binding a lifecycle so observable values in the layout follow this fragment;
        // executePendingBindings applies the first values before the view is returned.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun backPage() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun confirmPostNotificationsPermission() {
        // Does nothing while the fragment is detached. POST_NOTIFICATIONS is a runtime permission
        // only from Android 13 (TIRAMISU); on earlier versions the setting is enabled without
        // asking.
        context?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                viewModel.changeNotificationSetting(true)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The course type is always PLUS; only the induction type comes from the caller.
     */
    override fun showMemberOfferPage(type: MemberPageInductionType) {
        navigateTo(
            SettingApplicationFragmentDirections.toMemberCourseIntroductionPage()
                .setCourseType(MemberCoursePageType.PLUS)
                .setInductionType(type)
        )
    }

    override fun showSettingData() {
        navigateTo(SettingApplicationFragmentDirections.toSettingData())
    }

    /**
     * key is the preselected index; for example, key 1 preselects the second orientation in
     * ScreenOrientation.values() order.
     */
    override fun showScreenOrientation(key: Int) {
        context?.let { context ->
            val items = ScreenOrientation.values()
                .map { context.getString(it.displayResId) }
            MaterialDialog.Builder(context).apply {
                configureDialogTheme()
                title(R.string.setting_application_screen_orientation_title)
                items(items)
                itemsCallbackSingleChoice(key) { _, _, which, _ -> onScreenOrientationSelected(which) }
                positiveText(R.string.ok)
                negativeText(R.string.cancel)
            }.build().show()
        }
    }

    /**
     * The screen orientation dialog's item tap: stores the orientation and applies it at once.
     */
    fun onScreenOrientationSelected(which: Int): Boolean {
        // The tapped index is treated as an orientation key. The stored key and the orientation
        // applied to the activity come from the same lookup, so they stay in agreement.
        viewModel.setScreenOrientation(ScreenOrientation.findByKey(which).key)
        activity?.requestedOrientation = ScreenOrientation.findByKey(which).orientation
        return true
    }

    override fun showToast(messageResId: Int) {
        context.toast(messageResId)
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun updateInvalidDeviceSleep(enabled: Boolean) {
        // Applies the keep-screen-on flag to the hosting activity; skipped when detached.
        activity?.setKeepScreenOn(enabled)
    }

    override fun showDataSaveConfirmDialog(onConfirm: () -> Unit) {
        // Shows nothing while detached. onConfirm runs only on the positive button; cancel just
        // closes the dialog.
        val context = context ?: return
        MaterialDialog.Builder(context).apply {
            configureDialogTheme()
            title(R.string.data_save_gate_confirm_title)
            content(R.string.data_save_gate_confirm_message)
            positiveText(R.string.ok)
            onPositive { _, _ -> onConfirm() }
            negativeText(R.string.cancel)
        }.build().show()
    }

    private fun showPostNotificationsPermissionRationaleDialog() {
        showDefaultDialog(true) {
            title(R.string.permission_dialog_post_notifications_title)
            content(R.string.permission_dialog_post_notifications_text)
            positiveText(R.string.set)
            // Opens the system notification settings through the launcher, so that coming back
            // triggers the check again.
            onPositive { _, _ ->
                activity?.let { postNotificationsSettingLauncher.launch(it.notificationSettingsIntent()) }
            }
            negativeText(R.string.cancel)
        }
    }
}
