/*
 * Shows the data-management settings screen: offline map download, cancel and delete, data
 * initialization, swept-pass deletion, and links to history, home area and member pages. The
 * fragment builds SettingDataViewModel with itself as the navigator. The view model then calls
 * back through the SettingDataNavigator methods for direct requests, and emits dialog events on
 * flows that the fragment collects while its view exists. Most confirm dialogs run a single action
 * on OK and do nothing on cancel. Initialization, offline data deletion and the apply/delete
 * prompts all end by restarting the app.
 */
package com.sysazo.local.bike.presentation.setting.data

import android.text.format.Formatter
import android.widget.TextView
import android.os.Bundle
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import app.databinding.SettingDataBinding2 as FragmentSettingDataBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.offlinedata.OfflineDataDownloadManager
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.offline2.FileUtils
import app.userlocation.userLocationDir
import app.util8.configureDialogTheme
import app.util8.navigateTo
import app.util8.putPrefBoolean
import app.util8.restartApp
import app.util8.snack
import app.util8.toast

/**
 * Null and non-positive sizes show as empty text. Any other size is formatted by
 * Formatter.formatShortFileSize in the view's locale, for example 1500000 shows as a short
 * megabyte string and 0 shows as "".
 */
fun setDownloadSizeText(view: TextView, size: Long?) {
    val formattedSize = size ?: 0L
    val value = if (formattedSize <= 0L) "" else Formatter.formatShortFileSize(view.context, formattedSize)
    view.setText(value)
}

class SettingDataFragment :

    Hilt_SettingDataFragment(),

    SettingDataNavigator {

    /**
     * Passed to the view model in onCreate and also used directly by the delete dialog, so it must
     * be injected before onCreate runs.
     */
    @Inject
    lateinit var offlineDataUseCase: OfflineDataDownloadManager

    /**
     * Returns false for a non-positive size, so an unknown size never blocks a download. Otherwise
     * it compares the size with the free space on the filesystem that holds the app's internal
     * files directory.
     */
    private fun isStorageInsufficient(downloadSize: Long): Boolean {
        if (downloadSize <= 0L) return false
        val stat = StatFs(requireContext().filesDir.absolutePath)
        // Free bytes are available blocks times block size. For example, 1000 blocks of 4096 bytes
        // give 4096000 bytes, so a 5000000-byte download counts as insufficient.
        val availableBytes = stat.availableBlocksLong * stat.blockSizeLong
        return availableBytes < downloadSize
    }

    override fun getScreenNameResId() = R.string.label_setting_data_manage

    private lateinit var viewModel: SettingDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the view model with its dependencies resolved from Kodein
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure is rethrown as an IllegalArgumentException that keeps the cause.
                // This covers both a Kodein lookup failure and the cast failing when a class other
                // than SettingDataViewModel is requested.
                return runCatching {
                    // The seven instance() calls are resolved by the constructor parameter types
                    // at each position, so their order must match the constructor.
                    val direct = kodein.direct
                    modelClass.cast(
                        SettingDataViewModel(
                            this@SettingDataFragment,
                            direct.instance(),
                            direct.instance(),
                            direct.instance(),
                            direct.instance(),
                            direct.instance(),
                            direct.instance(),
                            direct.instance(),
                            offlineDataUseCase
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The view model is scoped to this fragment, so the factory runs only when no instance
        // exists yet and the same one survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[SettingDataViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSettingDataBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Layout expressions read state from this view model. executePendingBindings applies
            // them at once, so the returned view is already populated.
            setViewModel(this@SettingDataFragment.viewModel)
            executePendingBindings()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOfflineDataEvents()
    }

    /**
     * Each flow is collected in the view lifecycle scope. Collection therefore stops when the view
     * is destroyed and starts again on the next onViewCreated. This must only be called once a
     * view exists.
     */
    private fun observeOfflineDataEvents() {
        // Each event carries the expected download size and the default network choice. When
        // storage is short, the network dialog is not shown. Instead the view model is asked to
        // emit a storage warning, which returns through showStorageWarningDialog below.
        viewModel.showNetworkSelectDialog
            .onEach { (downloadSizeBytes, defaultWifiOnly) ->
                if (isStorageInsufficient(downloadSizeBytes)) {
                    viewModel.emitStorageWarningDialogEvent()
                } else {
                    showOfflineDataNetworkDialog(defaultWifiOnly)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.showDownloadCancelDialog
            .onEach { showOfflineDataCancelDialog() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.showDeleteOfflineDataDialog
            .onEach { showOfflineDataDeleteConfirmDialog() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.showMetaFetchFailedDialog
            .onEach { showOfflineDataMetaErrorDialog() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The apply and delete restart events share one dialog and differ only in their title and
        // message text.
        viewModel.showApplyRestartDialog
            .onEach {
                showOfflineDataRestartDialog(
                    R.string.settings_offline_map_dialog_download_restart_title,
                    R.string.settings_offline_map_dialog_download_restart_message
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.showDeleteRestartDialog
            .onEach {
                showOfflineDataRestartDialog(
                    R.string.settings_offline_map_dialog_download_delete_title,
                    R.string.settings_offline_map_dialog_download_delete_message
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.showStorageWarningDialog
            .onEach { showOfflineDataStorageWarningDialog() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Does nothing if the fragment is no longer attached. The callback runs only on OK; cancel
     * just dismisses the dialog.
     */
    private fun showConfirmDialog(
        titleRes: Int,
        messageRes: Int,
        callback: MaterialDialog.SingleButtonCallback
    ) {
        val ctx = context ?: return
        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(titleRes).content(messageRes)
            positiveText(R.string.ok).onPositive(callback)
            negativeText(R.string.cancel)
        }.build().show()
    }

    private fun showOfflineDataNetworkDialog(defaultWifiOnly: Boolean) {
        val ctx        = context ?: return
        val wifiLabel  = ctx.getString(R.string.settings_offline_map_sheet_download_radio_network_wifi)
        val allLabel   = ctx.getString(R.string.settings_offline_map_sheet_download_radio_network_all)
        // Index 0 means Wi-Fi only (true) and index 1 means any network (false). With
        // defaultWifiOnly false, the preselected index is 1.
        val options    = listOf(wifiLabel to true, allLabel to false)
        var selected   = options.firstOrNull { it.second == defaultWifiOnly } ?: options.first()
        val defaultIdx = options.indexOf(selected)
        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(R.string.offline_data_management_title)
            items(options.map { it.first })
            // The callback fires on every tap, so selected follows the highlighted row before OK
            // is pressed. Returning true lets the selection stand.
            alwaysCallSingleChoiceCallback()
            itemsCallbackSingleChoice(defaultIdx) { _, _, which, _ ->
                selected = options.getOrNull(which) ?: selected
                true
            }
            positiveText(R.string.ok).onPositive { _, _ ->
                viewModel.startOfflineDataDownload(selected.second)
            }
            negativeText(R.string.cancel)
        }.build().show()
    }

    private fun showOfflineDataCancelDialog() {
        val ctx = context ?: return
        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(R.string.settings_offline_map_dialog_download_cancel_title)
            content(R.string.settings_offline_map_dialog_download_cancel_message)
            positiveText(R.string.settings_offline_map_dialog_download_cancel_yes)
            negativeText(R.string.settings_offline_map_dialog_download_cancel_no)
            // Only the yes button cancels the download. The no button leaves it running.
            onPositive { _, _ -> viewModel.cancelOfflineDataDownload() }
        }.build().show()
    }

    private fun showOfflineDataDeleteConfirmDialog() {
        val ctx = context ?: return
        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(R.string.settings_offline_map_dialog_download_delete_title)
            content(R.string.settings_offline_map_dialog_download_delete_message)
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
            onPositive { _, _ ->
                offlineDataUseCase.appContext.putPrefBoolean("pref_offline_data", "clear_completed_data", true)
                // Runs in the fragment's own scope, not the view's. If that scope is cancelled
                // first, the switch back to Main fails and the restart is skipped.
                lifecycleScope.launch(Dispatchers.IO) {
                    offlineDataUseCase.clearCompletedData()
                    withContext(Dispatchers.Main) {
                        // Restarts only once clearing has returned, and only if the fragment is
                        // still attached to an activity.
                        activity?.restartApp()
                    }
                }
            }
        }.build().show()
    }

    private fun showOfflineDataMetaErrorDialog() {
        val ctx = context ?: return
        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(R.string.offline_data_management_title)
            content(R.string.settings_offline_map_dialog_download_meta_error_message)
            // This dialog only informs the user. Dismissing it starts nothing.
            positiveText(R.string.ok)
        }.build().show()
    }

    private fun showOfflineDataRestartDialog(titleResId: Int, messageResId: Int) {
        val ctx = context ?: return
        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(titleResId)
            content(messageResId)
            positiveText(R.string.settings_offline_map_dialog_download_ok)
            negativeText(R.string.cancel)
            // Cancel leaves the app running, so the downloaded or deleted data takes effect only
            // after the next restart.
            onPositive { _, _ -> activity?.restartApp() }
        }.build().show()
    }

    private fun showOfflineDataStorageWarningDialog() {
        val ctx = context ?: return
        MaterialDialog.Builder(ctx).apply {
            configureDialogTheme()
            title(R.string.settings_offline_map_disk_full_warning_title)
            content(R.string.settings_offline_map_disk_full_warning_message)
            // This dialog only informs the user. No download is started after a storage shortage.
            positiveText(R.string.ok)
        }.build().show()
    }

    override fun backPage() {
        findNavController().navigateUp()
    }

    override fun showInitializeDialog() {
        showConfirmDialog(
            R.string.setting_data_initialize_title,
            R.string.setting_data_initialize_dialog,
            { _, _ ->
                viewModel.clearSettings()
                // Runs after the view model clears settings and before the toast and restart. The
                // user location directory is removed with all of its contents.
                FileUtils.deleteRecursively(userLocationDir(requireContext()))
                activity?.toast(R.string.setting_data_initialize_completed)
                // The toast is shown before the restart.
                activity?.restartApp()
            }
        )
    }

    override fun showDeleteSweptDialog() {
        showConfirmDialog(
            R.string.setting_data_delete_swept_pass_title,
            R.string.setting_data_delete_swept_pass_dialog,
            { _, _ ->
                viewModel.deleteSwept()
                view.snack(R.string.setting_data_delete_swept_pass_completed)
            }
        )
    }

    override fun showSpotHistory() {
        // Navigates to the delete-history screen.
        navigateTo(SettingDataFragmentDirections.toDeleteHistory())
    }

    override fun showHomeSetting() {
        // Opens the my-area screen for the HOME type.
        navigateTo(SettingDataFragmentDirections.toMyArea(MyAreaType.HOME))
    }

    override fun showOnSelroRixMessage(accept: () -> kotlin.Unit) {
        // accept runs only if the user presses OK. Cancel leaves the setting unchanged.
        showConfirmDialog(
            R.string.setting_data_positioning_log_title,
            R.string.setting_data_positioning_log_dialog,
            { _, _ -> accept() }
        )
    }

    override fun showOffLocationInformationMessage(accept: () -> kotlin.Unit) {
        showConfirmDialog(
            R.string.setting_data_location_information_title,
            R.string.setting_data_location_information_dialog,
            { _, _ -> accept() }
        )
    }

    override fun showMemberPage(type: MemberPageInductionType) {
        navigateToMemberPage(type)
    }

    override fun showMemberItemAnnounce() {
        view.snack(R.string.setting_announce_member_item)
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

    override fun showMemberOfferPage(type: MemberPageInductionType) {
        navigateTo(SettingDataFragmentDirections.toMemberCourseIntroductionPage().apply {
            // The course type is always PLUS. Only the induction type comes from the caller.
            setCourseType(MemberCoursePageType.PLUS)
            setInductionType(type)
        })
    }

}
