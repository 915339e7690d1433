/*
 * Shows the HUD settings screen and links it to the Bluetooth connection manager. In onCreate it
 * reads the connection state, battery level, stored settings and saved device name from the
 * injected manager and from preferences, builds the view model, hands it to the manager and
 * registers on the event bus; onDestroy undoes these steps. The view model asks for choice dialogs
 * through main-thread events, and each dialog writes the chosen value back through a view model
 * setter. Save, connect and disconnect events arrive on background threads and go to the data
 * store and the GATT service. Changing the serial number saves it as the device name and
 * reconnects, first requesting Bluetooth permissions on API 31 and above.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputEditText
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.ConnectionState
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.DisplayAngleSettingDialogRequest
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.DisplayFrequencySettingDialogRequest
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.OnConnectionButtonClicked
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.OnDisconnectionButtonClicked
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.OnSetSettingsClicked
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.ShieldSettingDialogRequest
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingsDataStore
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingsDataStore.SaveResult
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HlHudSettingBinding7
import androidx.databinding.DataBindingUtil
import app.util6.EventBusHelper
import xu.DisplayAngle
import xu.DisplayFrequency
import xu.HudShield
import xu.IntersectionNotification
import xu.IntersectionNotification.IntersectionNotificationType
import javax.inject.Inject
import hudmodel.HlHudSettingsModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import app.util8.getPrefString
import app.util8.putPrefString
import app.util8.snack

/**
 * Acts as the view model's dialog-request listener, through the overridden onEvent handlers, and
 * as its navigator, through the onClick methods. Both roles reach the view model because
 * createViewModel passes this fragment to it.
 */
@AndroidEntryPoint
class HlHudSettingPageFragment :
    Hilt_HlHudSettingPageFragment(R.layout.fragment_hl_hud_settings), HlHudSettingViewModel.DialogRequestListener, HlHudSettingNavigator {

    companion object {
        /**
         * Lets Java callers use newInstance without going through the companion object.
         */
        @JvmStatic
        fun newInstance() = HlHudSettingPageFragment()

        // 表示角度とダイアログのラジオボタンIDの対応
        private val displayAngleMap = mapOf(
            DisplayAngle.LEFT_2 to R.id.dialog_hud_shield_display_angle_left_2,
            DisplayAngle.LEFT_1 to R.id.dialog_hud_shield_display_angle_left_1,
            DisplayAngle.STANDARD to R.id.dialog_hud_shield_display_angle_standard,
            DisplayAngle.RIGHT_1 to R.id.dialog_hud_shield_display_angle_right_1,
            DisplayAngle.RIGHT_2 to R.id.dialog_hud_shield_display_angle_right_2,
        )

        // 表示頻度とダイアログのラジオボタンIDの対応
        private val displayFrequencyMap = mapOf(
            DisplayFrequency.DEFAULT to R.id.dialog_hud_shield_display_frequency_default,
            DisplayFrequency.MIDDLE to R.id.dialog_hud_shield_display_frequency_middle,
            DisplayFrequency.LOW to R.id.dialog_hud_shield_display_frequency_low,
        )
    }

    /**
     * Holds the serial number entered while a permission request is in flight, so the permission
     * callback can start the scan with it later.
     */
    private var pendingSerialNumber: String? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. The callback scans only if every requested permission
     * was granted; one denial shows a snackbar instead.
     */
    private val bluetoothPermissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {permissions ->
        // 全て許可された場合のみ保留中のシリアル番号でスキャンする
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            pendingSerialNumber?.let { stopAndScanHudSerialNumber(it) }
        } else {
            // Uses view?, so no snackbar appears if the view is already gone when the result comes
            // back.
            view?.snack(R.string.bluetooth_permission_denied)
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: HlHudSettingBinding7? = null
    /**
     * Throws outside that window instead of returning null.
     */
    private val binding get() = requireNotNull(_binding)
    @Inject
    lateinit var shoeiConnectionManager: ShoeiConnectionManager
    private lateinit var viewModel: HlHudSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values seed the view model once, when the fragment is created; onViewCreated reads
        // the connection state and battery again for each new view.
        val hlHudSettingsModel = shoeiConnectionManager.getHlHudSettingsModel()
        val hlHudStateModel = shoeiConnectionManager.getHlHudStateModel()
        // A null state from the manager is treated as DISCONNECTED, and a missing state model
        // gives a battery level of 0 on the next lines.
        val connectionState = shoeiConnectionManager.getConnectionState() ?: ConnectionState.DISCONNECTED
        val isCheckedNotification = shoeiConnectionManager.isCheckedNotification
        // Reads the same "deviceName" entry that stopAndScanHudSerialNumber writes, so a changed
        // serial shows up the next time the fragment is created.
        val prefDeviceName = getPrefString(requireActivity().applicationContext, "deviceName", "deviceName", "")
        viewModel = createViewModel(connectionState, hlHudStateModel?.batteryLevel ?: 0, hlHudSettingsModel, isCheckedNotification, prefDeviceName)
        // Gives the manager a reference to this view model; onDestroy sets it back to null.
        shoeiConnectionManager.settingViewModel = viewModel
        // Registration lasts for the whole fragment lifetime, from onCreate to onDestroy, so
        // events can also arrive while no view exists.
        EventBusHelper.register(this)
    }

    /**
     * MAIN delivery is needed because the handler builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ShieldSettingDialogRequest) {
        Timber.tag("SHOEI")
        Timber.i("ShieldSettingDialogRequest received")
        showShieldSettingDialog(event.selectedShield)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: DisplayAngleSettingDialogRequest) {
        Timber.tag("SHOEI")
        Timber.i("DisplayAngleSettingDialogRequest received")
        showDisplayAngleDialog(event.selectedDisplayAngle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: DisplayFrequencySettingDialogRequest) {
        Timber.tag("SHOEI")
        Timber.i("DisplayAngleSettingDialogRequest received")
        showDisplayFrequencyDialog(event.selectedDisplayFrequency)
    }

    /**
     * ASYNC runs this on a background thread, so the save and the BLE send do not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnSetSettingsClicked) {
        //HUD設定と通知設定を保存
        Timber.tag("SHOEI")
        Timber.i("OnSetSettingsClicked received")
        val settings = event.model
        val isCheckedNotification = event.checkedNotification
        // The save is requested before the service check, so settings are stored even when no
        // sending service is available and nothing is sent.
        HlHudSettingsDataStore.requestSave(requireActivity().applicationContext, settings, isCheckedNotification)

        val sendingCommandService = shoeiConnectionManager.getBLESendingCommandService() ?: return
        sendingCommandService.sendNotificationSettings(settings)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: SaveResult) {
        Timber.tag("SHOEI")
        Timber.i("SaveResult received")
    }

    /**
     * BLEの接続ボタンが押下された際の処理
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(connectionButtonClicked: OnConnectionButtonClicked) {
        Timber.tag("SHOEI")
        Timber.i("OnConnectionButtonClicked received")
        // When the manager has no GATT service the click does nothing.
        val gattConnectionService = shoeiConnectionManager.getBLEGattConnectionService()
        if (gattConnectionService == null) {
            return
        }
        // The two flags are checked separately, so an event with both set would disconnect and
        // then log readiness.
        if (connectionButtonClicked.isConnected) {
            gattConnectionService.disconnect()
        }
        if (connectionButtonClicked.isDisconnected) {
            // In this branch readiness is only read and logged; no connect call is made here.
            val gattReady = gattConnectionService.isReady
            Timber.tag("SHOEI")
            Timber.i("Gatt接続要求: %b", gattReady)
        }
    }

    /**
     * BLEの接続解除ボタンが押下された際の処理
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(disconnectionButtonClicked: OnDisconnectionButtonClicked) {
        Timber.tag("SHOEI")
        Timber.i("OnDisconnectionButtonClicked received")
        val gattConnectionService = shoeiConnectionManager.getBLEGattConnectionService()
        if (gattConnectionService == null) {
            return
        }
        //切断ボタンからの解除要求は本アプリ上で切断
        if (disconnectionButtonClicked.isConnected) {
            gattConnectionService.disconnect()
            Timber.tag("SHOEI")
            Timber.i("設定 Gatt切断要求")
        }
    }

    override fun onClickHudDisplayShowSetting() {
        NavHostFragment.findNavController(this).navigate(R.id.action_hl_hud_settings_to_display_show)
    }

    override fun onClickHudDisplayItemSetting() {
        NavHostFragment.findNavController(this).navigate(R.id.action_hl_hud_settings_to_display_item)
    }

    override fun onClickHudDisplayNotificationSetting() {
        NavHostFragment.findNavController(this).navigate(R.id.action_hl_hud_settings_to_display_notification)
    }

    /**
     * The current type only sets which radio button starts checked; the result goes to the view
     * model from the dialog.
     */
    override fun onClickHudIntersectionNotification(currentIntersectionNotification: IntersectionNotification.IntersectionNotificationType) {
        showInterSectionNotificationSettingDialog(currentIntersectionNotification)
    }

    override fun onClickHudSerialNumberChangeButton(hudSerialNumber: String) {
        Timber.tag("SHOEI")
        Timber.i("onClickHudSerialNumberChangeButton called")

        // Both buttons get null listeners here, and the positive one is rewired after show(),
        // because getButton returns the buttons only once the dialog is shown.
        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.OutlinedDialogTheme)
        val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_hud_serial_edit, null)
        val serialEdit = dialogView.findViewById<TextInputEditText>(R.id.edit_serial)
        serialEdit.setText(hudSerialNumber)
        dialogBuilder.setPositiveButton(R.string.common_save, null)
        dialogBuilder.setNegativeButton(R.string.common_cancel, null)
        dialogBuilder.setView(dialogView)

        val dialog: AlertDialog = dialogBuilder.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val newHudSerialNumber = serialEdit.text.toString()
            // The view model gets the new serial before any permission check, so it is set even if
            // the user later denies Bluetooth permission.
            viewModel.setHudSerialNumber(newHudSerialNumber)

            // Android 12以降はBluetoothの権限がなければ要求し、結果受信後にスキャンする
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val missingPermissions = mutableListOf<String>()
                // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when the permission
                // is held, so a non-zero result marks it missing.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) != 0) missingPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != 0) missingPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                if (missingPermissions.isEmpty()) {
                    stopAndScanHudSerialNumber(newHudSerialNumber)
                } else {
                    pendingSerialNumber = newHudSerialNumber
                    // Requests both permissions even if only one is missing; the launcher callback
                    // then needs every returned result to be granted.
                    bluetoothPermissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
                }
            } else {
                stopAndScanHudSerialNumber(newHudSerialNumber)
            }
            // Closes the dialog straight away, while any permission request is still pending.
            dialog.dismiss()
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_secondary))
    }

    override fun onClickHudUpdate() {
        NavHostFragment.findNavController(this).navigate(R.id.action_hl_hud_settings_to_update_check)
    }

    /**
     * 型シールド設定ダイアログを表示する
     */
    private fun showShieldSettingDialog(shield: HudShield) {
        val shieldSettingData = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_hud_shield_setting, null)
        // Any shield other than CLEAR preselects the smoke option.
        val checkId = if (shield == HudShield.CLEAR) {
            R.id.dialog_hud_shield_clear
        } else {
            R.id.dialog_hud_shield_smoke
        }
        val radioGroup = shieldSettingData.findViewById<RadioGroup>(R.id.dialog_hud_shield_setting)
        radioGroup.check(checkId)
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.settings_hl_hud_shield_title)
            .setView(shieldSettingData)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val checkedId = radioGroup.checkedRadioButtonId
                // Any checked ID other than the clear button, including -1 when nothing is
                // checked, maps to SMOKE.
                val taredShield =  if (checkedId == R.id.dialog_hud_shield_clear) {
                    HudShield.CLEAR
                } else {
                    HudShield.SMOKE
                }
                viewModel.setShield(taredShield)
            }
            .show()
    }

    private fun showInterSectionNotificationSettingDialog(currentIntersectionNotificationType: IntersectionNotificationType) {
        val intersectionData = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_hud_intersection_notification_setting, null)
        // NEXT_GUIDE and LANE_GUIDE get their own buttons, and every other type preselects the off
        // button.
        val checkId = when (currentIntersectionNotificationType) {
            IntersectionNotificationType.NEXT_GUIDE -> R.id.dialog_hud_intersection_notification_next_guide
            IntersectionNotificationType.LANE_GUIDE -> R.id.dialog_hud_intersection_notification_lane_guide
            else -> R.id.dialog_hud_intersection_notification_off
        }
        val radioGroup = intersectionData.findViewById<RadioGroup>(R.id.dialog_hud_intersection_notification_setting)
        radioGroup.check(checkId)
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.settings_hl_hud_intersection_notify_title)
            .setView(intersectionData)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val checkedId = radioGroup.checkedRadioButtonId
                // Unknown IDs, including -1 when nothing is checked, map to OFF.
                val taredIntersectionNotificationType = when (checkedId) {
                    R.id.dialog_hud_intersection_notification_next_guide -> IntersectionNotificationType.NEXT_GUIDE
                    R.id.dialog_hud_intersection_notification_lane_guide -> IntersectionNotificationType.LANE_GUIDE
                    else -> IntersectionNotificationType.OFF
                }
                viewModel.setIntersectionNotification(taredIntersectionNotificationType)
            }
            .show()
    }

    /**
     * 表示角度設定ダイアログを表示する
     */
    private fun showDisplayAngleDialog(currentDisplayAngle: DisplayAngle) {
        val displayAngleData = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_hud_display_angle_setting, null)
        // An angle with no map entry preselects the standard button.
        val checkId = displayAngleMap[currentDisplayAngle] ?: R.id.dialog_hud_shield_display_angle_standard
        val radioGroup = displayAngleData.findViewById<RadioGroup>(R.id.dialog_hud_display_angle_setting)
        radioGroup.check(checkId)
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.settings_hl_hud_display_angle_title)
            .setView(displayAngleData)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val checkedId = radioGroup.checkedRadioButtonId
                // Reverse lookup from radio button ID to angle. If no entry matches, for example
                // -1 when nothing is checked, the lambda returns and the view model keeps its
                // current angle.
                val takenDisplayAngle = displayAngleMap.entries
                    .firstOrNull { it.value == checkedId }
                    ?.key
                    ?: return@setPositiveButton

                viewModel.setDisplayAngle(takenDisplayAngle)
            }
            .show()
    }

    /**
     * 表示頻度設定ダイアログを表示する
     */
    private fun showDisplayFrequencyDialog(currentDisplayFrequency: DisplayFrequency) {
        val displayFrequencyData = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_hud_display_frequency_setting, null)
        // A frequency with no map entry preselects the default button.
        val checkId = displayFrequencyMap[currentDisplayFrequency] ?: R.id.dialog_hud_shield_display_frequency_default
        val radioGroup = displayFrequencyData.findViewById<RadioGroup>(R.id.dialog_hud_display_frequency_setting)
        radioGroup.check(checkId)
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.settings_hl_hud_display_frequency_title)
            .setView(displayFrequencyData)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val checkedId = radioGroup.checkedRadioButtonId
                // Same reverse lookup as the angle dialog: an unmatched ID leaves the frequency
                // unchanged.
                val takenDisplayFrequency = displayFrequencyMap.entries
                    .firstOrNull { it.value == checkedId }
                    ?.key
                    ?: return@setPositiveButton

                viewModel.setDisplayFrequency(takenDisplayFrequency)
            }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips the view model cleanup if onCreate never assigned it; the bus unregister below
        // runs either way.
        if (this::viewModel.isInitialized) {
            viewModel.destroy()
            shoeiConnectionManager.settingViewModel = null
        }
        EventBusHelper.unregister(this)
    }

    override val isActionBarEnabled: Boolean get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the inflated layout directly, because the layout ID is passed to the superclass
        // constructor instead of being inflated here.
        _binding = DataBindingUtil.bind(view)
        binding.setViewModel(viewModel)

        view.findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
            title = getString(R.string.settings_hl_hud_title)
            setNavigationOnClickListener {
                NavHostFragment.findNavController(this@HlHudSettingPageFragment).navigateUp()
            }
        }
        // The click wiring follows the binding names as they stand: thirdSetting opens display
        // show, firstSetting display items, secondSetting notifications, and fourthSetting the
        // update check.
        binding.thirdSetting.setOnClickListener { onClickHudDisplayShowSetting() }
        binding.firstSetting.setOnClickListener { onClickHudDisplayItemSetting() }
        binding.secondSetting.setOnClickListener { onClickHudDisplayNotificationSetting() }
        binding.fourthSetting.setOnClickListener { onClickHudUpdate() }
        // Read again here because the view can be recreated, for example after returning from one
        // of the screens above, while the fragment and its view model stay alive.
        val connectionState = shoeiConnectionManager.getConnectionState() ?: ConnectionState.DISCONNECTED
        val hlHudStateModel = shoeiConnectionManager.getHlHudStateModel()
        viewModel.connectionState = connectionState
        viewModel.setRemainedBattery(hlHudStateModel?.batteryLevel ?: 0)
        // Paired with the removal in onDestroyView, so the view model receives HUD state changes
        // only while a view is bound.
        shoeiConnectionManager.addOnHlHudStateChangedListener(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shoeiConnectionManager.removeOnHlHudStateChangedListener(viewModel)
        _binding = null
    }

    /**
     * ViewModel生成
     * @return ViewModel
     */
    private fun createViewModel(
        connectionState: ConnectionState, remainedBattery: Int, settingsModel: HlHudSettingsModel?,
        isCheckedNotification: Boolean, hudSerialNumber: String
    ): HlHudSettingViewModel {
        // Passes this fragment, which implements both the dialog-request listener and the
        // navigator interface.
        return HlHudSettingViewModel(connectionState, remainedBattery, settingsModel, isCheckedNotification, hudSerialNumber, this)
    }

    /**
     * Hudのシリアル番号を変更し、切断を実行
     */
    private fun stopAndScanHudSerialNumber(newHudSerialNumber: String) {
        Timber.tag("SHOEI")
        Timber.i("stopAndScanHudSerialNumber called")

        // Without a GATT service the method returns before saving the name or reconnecting, so the
        // preference keeps its old value.
        val gattConnectionService = shoeiConnectionManager.getBLEGattConnectionService() ?: return
        // The connection is released and disconnected before the new name is saved and connectHud
        // is called, so the reconnect runs after the old link is torn down.
        gattConnectionService.release()
        gattConnectionService.disconnect()
        Timber.tag("SHOEI")
        Timber.i("設定 Gatt切断要求")

        val context = requireActivity().applicationContext
        // Writes the same key that onCreate reads the device name from.
        putPrefString(context, "deviceName", "deviceName", newHudSerialNumber)
        Timber.tag("SHOEI")
        Timber.i("設定 機器名称を保存:$newHudSerialNumber")

        shoeiConnectionManager.connectHud()
    }
}
