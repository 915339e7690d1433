/*
 * Runs the HUD firmware update screen: it checks the connection and the phone battery, then drives
 * a chain of HlHudUpdateState phases, first for the MICON area and then for the F-ROM area. Each
 * notify from the HUD goes to the current state, which returns the next one. On a change, the
 * fragment updates progress, attaches an UpdateDataReader when needed and starts the new phase;
 * states send their commands and data back through this fragment as UpdateCommandSender. Listeners
 * are added in onResume and removed in onPause. Leaving mid-update makes onStop start the ECU
 * reset phase and mark the view model, so the next onResume opens the failure screen. Moves to the
 * finished or failed screen are posted to the main thread, and each fragment instance navigates at
 * most once.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import app.databinding.HlHudUpdateBinding
import androidx.databinding.DataBindingUtil
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateViewModel
import com.sysazo.ui.fragment.settings.shoei.update.HlHudUpdateState
import com.sysazo.local.bike.presentation.setting.shoei.update.UpdateDataReader
import com.sysazo.shoei.HlHudContext
import com.sysazo.shoei.domain.receiver.BatteryStateReceiver
import app.ble.BleCommand
import app.util6.DeviceMessages
import app.util6.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import app.ble.message.ModeMessage
import androidx.navigation.Navigation
import app.settings.AppPrefs
import util.setKeepScreenOn
import app.util8.getPrefBoolean

/**
 * FWファイルアップデート画面クラス
 */
@AndroidEntryPoint
open class HlHudUpdateFragment :
    Hilt_HlHudUpdateFragment(R.layout.fragment_hl_hud_update),
    HlHudUpdateNavigator,
    HlHudContext.HudResponseListener, UpdateCommandSender, OnBackPressedHandler, HlHudContext.HudStateListener {

    /**
     * Filled from the arguments in onCreate. The version names feed the view model built in
     * onCreateView, and the three file names go into each UpdateDataReader this fragment creates.
     */
    private var mIsNeedMiconUpdate = false
    private var mIsNeedFRomUpdate = false
    private var mMiconAFileName : String? = ""
    private var mMiconBFileName : String? = ""
    private var mFRomFileName : String? = ""
    private var mMiconVerNameForDisplay : String? = ""
    private var mFRomVerNameForDisplay : String? = ""

    @Inject
    lateinit var shoeiConnectionManager: ShoeiConnectionManager
    /**
     * Assigned in onCreateView; onResume, onStop and onClickStartUpdate read it, so they assume
     * the view has already been created.
     */
    private lateinit var viewModel: HlHudUpdateViewModel
    /**
     * True from a passed battery check until PHASE_10, completion or onStop. It decides whether
     * back press shows a dialog, whether a disconnect counts as a failure, and whether onStop
     * sends the reset phase.
     */
    private var isUpdating = false
    /**
     * Set inside the posted block just before navigate. If a disconnect and a failed send both
     * call onFailedUpdate, only the first one changes the screen.
     */
    private var hasNavigated = false // ナビゲーション重複防止フラグ

    /**
     * Passes this fragment as the navigator, so the view model's button clicks arrive at
     * onClickStartUpdate and onClickCancelUpdate. It must run after onCreate so the version names
     * are already read.
     */
    private fun createViewModel(): HlHudUpdateViewModel {
        return HlHudUpdateViewModel(this, mMiconVerNameForDisplay, mFRomVerNameForDisplay)
    }

    /**
     * 安全にNavControllerを取得
     */
    private fun findNavControllerSafely(): NavController? {
        // Returns null when the fragment is detached or has no view, and it swallows lookup
        // exceptions. Dialog buttons and posted tasks can then skip navigation instead of
        // crashing.
        return try {
            if (isAdded && view != null) {
                Navigation.findNavController(requireView())
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Main-thread handler that navigation and toasts are posted to.
     */
    protected val handler = Handler(Looper.getMainLooper())

    companion object {
        /** 引数で渡すBundle用キー：MICONアップデートが必要かどうか */
        private const val BUNDLE_IS_NEED_MICON_UPDATE = "is_need_micon_update"

        /** 引数で渡すBundle用キー：F-ROMアップデートが必要かどうか */
        private const val BUNDLE_IS_NEED_FROM_UPDATE = "is_need_from_update"

        /** 引数で渡すBundle用キー：MICONのファイル名  */
        private const val BUNDLE_FILE_NAME_MICON_A = "file_name_micon_a"

        /** 引数で渡すBundle用キー：MICONのファイル名  */
        private const val BUNDLE_FILE_NAME_MICON_B = "file_name_micon_b"

        /** 引数で渡すBundle用キー：F-ROMのファイル名  */
        private const val BUNDLE_FILE_NAME_F_ROM = "file_name_f_rom"

        /** 引数で渡すBundle用キー：MICONのバージョン名  */
        private const val BUNDLE_VER_NAME_MICON = "ver_name_micon"

        /** 引数で渡すBundle用キー：F-ROMのバージョン名  */
        private const val BUNDLE_VER_NAME_F_ROM = "ver_name_f_rom"

        /**
         * インスタンスを作成
         */
        @JvmStatic
        fun newInstance(
            isNeedMiconUpdate: Boolean, isNeedFRomUpdate: Boolean,
            miconAFileName :String, miconBFileName :String,
            fRomFileName: String, miconVerNameForDisplay : String, fRomVerNameForDisplay : String
        ): Fragment {
            val args = Bundle().apply {
                putBoolean(BUNDLE_IS_NEED_MICON_UPDATE, isNeedMiconUpdate)
                putBoolean(BUNDLE_IS_NEED_FROM_UPDATE, isNeedFRomUpdate)
                putString(BUNDLE_FILE_NAME_MICON_A, miconAFileName)
                putString(BUNDLE_FILE_NAME_MICON_B, miconBFileName)
                putString(BUNDLE_FILE_NAME_F_ROM, fRomFileName)
                putString(BUNDLE_VER_NAME_MICON, miconVerNameForDisplay)
                putString(BUNDLE_VER_NAME_F_ROM, fRomVerNameForDisplay)
            }
            return HlHudUpdateFragment().apply { arguments = args }
        }
    }

    /**
     * Set to MICON_TYPE_A when an update starts and to UPDATE_TARGET_FROM at phase 9; states may
     * also change it through switchHudTargetArea. onStop reads it only while isUpdating, and
     * onClickStartUpdate sets both together.
     */
    private lateinit var hudTargetArea: HudTargetArea

    //現在のステート
    private lateinit var currentState: HlHudUpdateState

    /**
     * Single access point to the injected connection manager, used for the listeners and both BLE
     * services.
     */
    private fun getSHOEIHandler(): ShoeiConnectionManager {
        return shoeiConnectionManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its initial value.
        arguments?.let {
            mIsNeedMiconUpdate = it.getBoolean(BUNDLE_IS_NEED_MICON_UPDATE, false)
            mIsNeedFRomUpdate = it.getBoolean(BUNDLE_IS_NEED_FROM_UPDATE, false)
            mMiconAFileName = it.getString(BUNDLE_FILE_NAME_MICON_A, "")
            mMiconBFileName = it.getString(BUNDLE_FILE_NAME_MICON_B, "")
            mFRomFileName = it.getString(BUNDLE_FILE_NAME_F_ROM, "")
            mMiconVerNameForDisplay = it.getString(BUNDLE_VER_NAME_MICON, "0.0.0.0")
            mFRomVerNameForDisplay = it.getString(BUNDLE_VER_NAME_F_ROM, "0.0.0.0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The toolbar title is set before the view model and binding are created.
        requireActivity().title = getString(R.string.update_hl_hud_toolbar_title)
        viewModel = createViewModel()
        // The binding is given the view model, so layout bindings such as the progress value and
        // isUpdating follow it.
        return DataBindingUtil.inflate<HlHudUpdateBinding>(
            inflater,
            R.layout.fragment_hl_hud_update,
            container,
            false
        ).also {
            it.viewModel = viewModel
        }.root
    }

    /**
     * Returning true consumes the back press and shows a confirmation while updating; false lets
     * the default back handling run.
     */
    override fun onBackPressed(): Boolean {
        // FWアップデート中は離脱を確認する
        if (isUpdating) {
            showLeaveUpdateAlertDialog()
            return true
        } else {
            return false
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the forced keep-screen-on from onResume before the update listeners are detached.
        restoreKeepScreenOn()
        getSHOEIHandler().removeOnHlHudUpdateCommandReceivedListener( this)
        getSHOEIHandler().removeOnHlHudStateChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removals in onPause, so HUD responses arrive only while this screen is
        // resumed.
        getSHOEIHandler().setOnHlHudUpdateCommandReceivedListener(this)
        getSHOEIHandler().addOnHlHudStateChangedListener(this)
        setKeepScreenOn(true)

        // isAfterLeavePage is set by onStop when the user left during an update. Coming back sends
        // the user straight to the failure screen.
        if (viewModel.isAfterLeavePage.get()) {
            onFailedUpdate()
        }
    }

    /**
     * 現在の画面の設定からキープスクリーンオンかどうかの状態に戻す。
     */
    private fun restoreKeepScreenOn() {
        // RootActivity works out the backlight setting through its own view model. Any other host
        // reads BACK_LIGHT from CONFIG_APP preferences, with false as the default.
        if (activity is RootActivity) {
            val rootActivity: RootActivity = activity as RootActivity
            rootActivity.viewModel.updateBackLight()
        } else {
            val context: Context = requireContext()
            val prefs = AppPrefs(context)
            val backLight: Boolean = context.getPrefBoolean(
                "CONFIG_APP",
                "BACK_LIGHT",
                false
            )
            setKeepScreenOn(backLight)
        }
    }

    /**
     * キープスクリーンオンするかどうか設定する。
     *
     * @param keepScreenOn キープスクリーンオンするかどうか
     */
    private fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Returns early when detached, so requireActivity below cannot throw.
        if (activity == null) {
            return
        }
            requireActivity().setKeepScreenOn(keepScreenOn)
    }

    /**
     * A disconnect counts as a failure only while an update runs; when idle it is ignored.
     */
    override fun onHudConnectionChanged(state: HlHudSettingViewModel.ConnectionState) {
        if (state == HlHudSettingViewModel.ConnectionState.DISCONNECTED) {
            if (isUpdating) {
                onFailedUpdate()
            }
        }
    }

    override fun onDisplayStateChanged(isDisplayOn: Boolean) {
        // Do Nothing
    }

    override fun onBatteryStateChanged(battery: Int) {
        // Do Nothing
    }

    override fun onGetHudVersionCommandResponseReceived(data: ByteArray) {
        // Do Nothing
    }

    /**
     * アップデートボタンが押されたときの処理
     */
    override fun onClickStartUpdate() {
        // A missing GATT service is treated like being disconnected.
        if (getSHOEIHandler().getBLEGattConnectionService()?.isConnected() != true) {
            showToast(getString(R.string.fw_update_not_connected_toast_message))
            return
        }
        // A second tap cannot restart the update.
        if (isUpdating) {
            return  // アップデート中は何もしない
        }
        Timber.tag("SHOEI")
        Timber.d("FWアップデート処理の開始")

        val batteryStateReceiver = BatteryStateReceiver.getInstance()
        val batteryLevel = BatteryStateReceiver.getBatteryLevel(batteryStateReceiver.batteryIntent)
        // 電源の接続状態（1:AC、2:USB）
        val isAcPlugged = (batteryStateReceiver.batteryIntent?.getIntExtra("plugged", -1) ?: -1) == 1
        val isUsbPlugged = (batteryStateReceiver.batteryIntent?.getIntExtra("plugged", -1) ?: -1) == 2

        // The update is blocked below 30%, and also below 90% unless AC or USB power is connected.
        // For example, 25% on AC is blocked, 50% on USB passes, 50% unplugged is blocked and 95%
        // unplugged passes. A missing battery intent reads as unplugged.
        if (batteryLevel < 30.0f ||
            batteryLevel < 90.0f && !isAcPlugged && !isUsbPlugged
        ) {
            ToastUtils.showToast(
                activity,
                getString(R.string.fw_update_low_battery_toast_message)
            )
            return
        }

        // Both flags are set before startUpdate, so a disconnect during the first phase is already
        // treated as a failure.
        isUpdating = true
        viewModel.isUpdating.set(true)
        // The sequence always begins with MICON type A; F-ROM follows from phase 9.
        hudTargetArea = HudTargetArea.UPDATE_TARGET_MICON_TYPE_A
        startUpdate()
    }

    /**
     * キャンセルボタンが押されたときの処理
     */
    override fun onClickCancelUpdate() {
        showCancelUpdateAlertDialog()
    }

    /**
     * アップデート処理の開始
     */
    private fun startUpdate() {
        // FWアップデート中にする
        this@HlHudUpdateFragment.updateDuringFWUpdate(true)

        // UPDATE
        currentState = HlHudUpdateState.PHASE_1_VERSION_CHECK
        // Each start reconfigures PHASE_1 with the current target, this sender and a reader built
        // with that phase's header-only flag. It runs once for MICON and once more for F-ROM, so
        // the settings replace those from the earlier run.
        currentState.setHudTargetArea(hudTargetArea)
        currentState.setCommandSender(this)
        currentState.setUpdateDataReader(
            UpdateDataReader(
                this.context,
                hudTargetArea,
                currentState.isNeedUpdateDataOnlyHeader,
                mMiconAFileName,
                mMiconBFileName,
                mFRomFileName
            )
        )
        // Begins the phase; any commands or packets it sends come back through sendUpdateCommand
        // and sendUpdateDataPacket.
        currentState.startState()
    }


    /**
     * アップデートコマンドを受信したときの処理
     * 各[HlHudUpdateState]で割り当てた値により次のアップデートステートへ遷移する
     */
    override fun onUpdateCommandResponseReceived(data: ByteArray) {
        Timber.tag("SHOEI")
        Timber.d("FWアップデートnotify受信:" + DeviceMessages.toHex(data))
        // The state returns itself when the notify does not end its phase. Only a different result
        // triggers the setup below.
        val oldState = currentState
        currentState = currentState.onCharacteristicNotifyUpdateData(data)

        // ステートが遷移しているかどうか
        if (currentState != oldState) {
            // ステートが遷移した場合
            Timber.tag("SHOEI")
            Timber.d("FWアップデートstate" + currentState + "を開始します")
            showDebugToast("アップデートstate" + currentState + "を開始します")
            // Progress depends on the new state and on whether the MICON or the F-ROM area is
            // being written.
            viewModel.setProgress(
                HudUpdateProgressValue(
                    currentState, hudTargetArea.isMicon
                )
            )

            // PHASE_9_F_ROM_STANDBY_COMPLETEになったらF-ROMのアップデートを開始する
            if (currentState == HlHudUpdateState.PHASE_9_F_ROM_STANDBY_COMPLETE) {
                //再呼び出し
                hudTargetArea = HudTargetArea.UPDATE_TARGET_FROM
                // Restarts from PHASE_1 with the F-ROM target. Returning here skips the usual
                // setup below, because startUpdate already did it.
                startUpdate()
                return //いったん脱出
            }

            // 次のステートが更新データを必要とする場合はUpdateDataReaderを設定する
            if (currentState.isNeedUpdateDataSource(hudTargetArea)) {
                val isOnlyHeader = currentState.isNeedUpdateDataOnlyHeader
                val updateDataReader = UpdateDataReader(
                    this.context, hudTargetArea, isOnlyHeader,
                    mMiconAFileName, mMiconBFileName, mFRomFileName
                )
                currentState.setUpdateDataReader(updateDataReader)
            }
            // Target and sender are set again on each transition, since the target may have
            // changed during the previous phase.
            currentState.setHudTargetArea(hudTargetArea)
            currentState.setCommandSender(this)

            // 次のステートのコマンドを送信
            currentState.startState()

            // ECUリセットコマンドが送信された場合はアップデート終了であるため後処理を行う
            if (currentState == HlHudUpdateState.PHASE_10_ECU_RESET) {
                // Reaching PHASE_10 by notify ends the update and always goes to the failure
                // screen.
                isUpdating = false

                Timber.tag("SHOEI")
                Timber.d("FWアップデートアップデート失敗")
                onFailedUpdate()
            }

            // アップデートが正常終了したときの処理を行う
            if (currentState == HlHudUpdateState.PHASE_UPDATE_COMPLETED) {
                // Final success state; isUpdating is cleared so back press and onStop no longer
                // treat the screen as mid-update.
                isUpdating = false // 終了通知

                Timber.tag("SHOEI")
                Timber.d("FWアップデートアップデートがすべて終了")
                onFinishedUpdate()
            }
        }
    }

    /**
     * アップデートデータ送信時発行のwrite通知を受信した場合の処理
     */
    override fun onUpdateDataReceived() {
        Timber.tag("SHOEI")
        Timber.d("FWアップデートwrite通知")
        // Forwards the completion of each data write so the current state can react, for example
        // by sending the next packet.
        currentState.onCharacteristicWriteUpdateData()
    }

    /**
     * アップデートコマンドを送信する場合の処理。
     * 送信に失敗した場合は失敗画面へ遷移する
     */
    override fun sendUpdateCommand(commandMessage: BleCommand) {
        // If the service is null, nothing is sent and nothing is reported; a non-zero send result
        // opens the failure screen.
        val service = getSHOEIHandler().getBLESendingCommandService()
        if (service != null) {
            val res = service.sendCommand(commandMessage, true)
            if (res != 0) {
                onFailedUpdate()
            }
        }
    }

    /**
     * アップデートデータ送信処理
     */
    override fun sendUpdateDataPacket(`object`: ByteArray, index: Int, length: Int, offset: Int) {
        Timber.tag("SHOEI")
        Timber.d("FWアップデートデータパケット送信")
        val service = getSHOEIHandler().getBLESendingCommandService()
        if (service != null) {
            // The slice of the update data, given by index, length and offset, is wrapped in a
            // ModeMessage. A non-zero send result fails the update, and a null service skips the
            // send silently.
            val modeMessageBuilder = ModeMessage.createDefault()
            modeMessageBuilder.settings.mode = 6
            modeMessageBuilder.settings.data = `object`
            modeMessageBuilder.settings.index = index
            modeMessageBuilder.settings.length = length
            modeMessageBuilder.settings.offset = offset
            val res = service.sendCommand(ModeMessage(modeMessageBuilder), true)
            if (res != 0) {
                onFailedUpdate()
            }
        }
    }

    /**
     * States call this to change the area; later transitions pass the new value to their readers
     * and states.
     */
    override fun switchHudTargetArea(hudTargetArea: HudTargetArea) {
        this.hudTargetArea = hudTargetArea
    }

    /**
     * キャンセルダイアログを表示する
     */
    private fun showCancelUpdateAlertDialog() {
        // Confirming pops the back stack. Leaving the screen then triggers onStop, which sends the
        // reset phase if an update is running; cancel just closes the dialog.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.fw_update_cancel_dialog_title)
        builder.setMessage(R.string.fw_update_cancel_dialog_message)
        builder.setPositiveButton(R.string.fw_update_cancel_dialog_delete) { dialog1: DialogInterface?, which: Int ->
            val navController = findNavControllerSafely()
            navController?.let {
                try {
                    it.popBackStack()
                } catch (e: Exception) {
                    // ナビゲーションエラーの場合は安全に処理
                }
            }
        }
        builder.setNegativeButton(R.string.common_cancel) { _, _ -> }
        builder.show()
    }

    /**
     * 離脱ダイアログを表示する
     */
    private fun showLeaveUpdateAlertDialog() {
        // Same behaviour as the cancel dialog but with the back-key message; onBackPressed shows
        // it only while updating.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.fw_update_cancel_dialog_title)
        builder.setMessage(R.string.fw_update_back_key_dialog_message)
        builder.setPositiveButton(R.string.fw_update_cancel_dialog_delete) { dialog1: DialogInterface?, which: Int ->
            val navController = findNavControllerSafely()
            navController?.let {
                try {
                    it.popBackStack()
                } catch (e: Exception) {
                    // ナビゲーションエラーの場合は安全に処理
                }
            }
        }
        builder.setNegativeButton(R.string.common_cancel) { _, _ -> }
        builder.show()
    }

    /**
     * アップデートが失敗したときの処理
     */
    private fun onFailedUpdate() {
        // Posted through navigateSafely, so it may be called from BLE callbacks and repeated calls
        // do nothing.
        navigateSafely(R.id.action_hl_hud_update_to_failed)
    }

    /**
     * アップデートが完了したときの処理
     */
    private fun onFinishedUpdate() {
        navigateSafely(R.id.action_hl_hud_update_to_finished)
    }

    /**
     * 安全なナビゲーション処理
     */
    private fun navigateSafely(actionId: Int) {
        // The update's answers come on the Bluetooth callback's thread; the screen changes on the
        // main thread.
        handler.post {
        // A screen change has already happened, so later finished or failed results are dropped.
        if (hasNavigated) return@post
        
        // If no NavController is found, hasNavigated stays false and a later call may still
        // navigate.
        findNavControllerSafely()?.let { navController ->
            hasNavigated = true
            try {
                navController.navigate(actionId, null, null)
            } catch (e: Exception) {
                // ナビゲーションエラーの場合は安全に処理
            }
        }
        }
    }

    /**
     * メッセージをトースト表示する
     */
    private fun showToast(message: String) {
        // Posted to the main thread, since callers may run on other threads.
        handler.post {
            Timber.tag("SHOEI")
            Timber.d("FWアップデート%s", message)
            ToastUtils.showToast(this.activity, message)
        }
    }

    /**
     * デバッグ用のメッセージをログ出力する
     */
    private fun showDebugToast(message: String) {
        handler.post {
            Timber.tag("SHOEI")
            Timber.d("FWアップデート%s", message)
            this.activity
        }
    }

    /**
     * FWアップデート中かどうかをコマンド送信サービスに設定する
     * @param isFwUpdate FWアップデート中かどうか
     */
    private fun updateDuringFWUpdate(isFwUpdate: Boolean) {
        // Tells the command service to force off while updating (true from startUpdate, false from
        // onStop). If the service is not ready, it logs a warning and changes nothing.
        val shoeiConnectionManager = getSHOEIHandler()
        //Nullの場合のエラーログを吐くようにする
        val service = shoeiConnectionManager.getBLESendingCommandService()
        if (service == null) {
            Timber.tag("SHOEI")
            Timber.w("FWUpdate CommandServiceが準備出来ていません。")
            return
        }
        service.setForceOff(isFwUpdate)
    }

    /**
     * 画面から離れたことを記録
     */
    override fun onStop() {
        super.onStop()
        Timber.tag("SHOEI")
        Timber.d("FWアップデートonStop() 画面を離れる操作をしたためアップデートを終了")
        //データを送信している最中ならば送信を終了するステートを実行
        if (isUpdating) {
            // Leaving mid-update sends the reset phase and marks the view model, so onResume later
            // shows the failure screen instead of resuming.
            currentState = HlHudUpdateState.PHASE_10_ECU_RESET
            currentState.setHudTargetArea(hudTargetArea)
            currentState.setCommandSender(this)
            // 次のステートのコマンドを送信
            currentState.startState()
            isUpdating = false
            viewModel.isUpdating.set(false)
            viewModel.isAfterLeavePage.set(true)
        }
        // Runs on every stop, whether or not an update was running, so force-off is never left
        // set.
        this@HlHudUpdateFragment.updateDuringFWUpdate(false)
    }
}
