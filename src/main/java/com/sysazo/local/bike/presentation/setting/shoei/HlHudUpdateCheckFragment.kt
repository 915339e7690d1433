/*
 * Checks whether the HUD's micon and F-ROM versions are older than the versions named by the
 * update files, and downloads the files it needs before moving on to the update screen.
 * startCheckVersion sends a version command to the HUD and then calls viewModel.checkUpdate. The
 * HUD's answer arrives through the response listener and is posted to the main thread, while the
 * target file names arrive through versionInfoEvent. Each of the two paths sets its own finished
 * flag and calls judgeIsNeedUpdate, which goes on only once both flags are set. Download results
 * then drive checkAllDownloadFinish, hasNavigated allows one navigation per resume, and isCanceled
 * drops results that arrive late.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import app.databinding.HlHudUpdateCheckBinding
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel
import com.sysazo.local.bike.presentation.setting.shoei.update.UpdateUtil
import com.sysazo.shoei.HlHudContext
import app.ble.message.NoopMessage
import dagger.hilt.android.AndroidEntryPoint
import app.resource.viewBinding
import app.util8.launchInRepeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import okhttp3.internal.and
import app.util6.ToastUtils

/**
 * HLHUDアップデートチェック画面Fragment
 */
@AndroidEntryPoint
class HlHudUpdateCheckFragment :
    Hilt_HlHudUpdateCheckFragment(R.layout.fragment_hl_hud_update_check),
    HlHudUpdateCheckNavigator, HlHudContext.HudResponseListener {

    /**
     * Fragment-scoped view model. It supplies the versionInfoEvent and downloadEvent flows that
     * this fragment collects, and it runs checkUpdate and downloadUpdateFile.
     */
    private val viewModel: HlHudUpdateCheckViewModel by viewModels()
    private val binding: HlHudUpdateCheckBinding by viewBinding()

    /**
     * Injected by Hilt. It gives the connection state, registers the HUD response listener and
     * provides the BLE sending service.
     */
    @Inject
    lateinit var shoeiConnectionManager: ShoeiConnectionManager

    /** Navigation コマンドの多重実行ガード */
    private var hasNavigated = false

    // Hud側のバージョン
    private var hudMiconFullVersion: Double = DEFAULT_VERSION
    /**
     * Both HUD versions stay at DEFAULT_VERSION until a HUD response is parsed. judgeIsNeedUpdate
     * reads them only after isFinishedGetHudVersion is set.
     */
    private var hudFRomFullVersion: Double = DEFAULT_VERSION

    // 対象バージョン
    private var targetMiconFullVersion: Double = DEFAULT_VERSION
    /**
     * The target versions are parsed from the file names in versionInfoEvent, not from any
     * separate version field.
     */
    private var targetFRomFullVersion: Double = DEFAULT_VERSION

    // 取得済みフラグ
    private var isFinishedGetHudVersion = false
    /**
     * The two flags work together as a join. judgeIsNeedUpdate returns early until both are true,
     * so it does not matter which result arrives first. onResume resets them, but
     * startCheckVersion does not.
     */
    private var isFinishedGetTargetVersion = false

    // ディレクトリパス
    private var directoryUrl: String = ""

    // ファイル名
    private var miconAFileName: String = ""
    /**
     * collectDownloadEvent matches the download event's fileName against these fields, and the
     * goHudUpdateFragment bundle carries them to the next screen.
     */
    private var miconBFileName: String = ""
    private var fRomFileName: String = ""

    // 表示用バージョン
    private var hudMiconFullVerForDisplay: String = DEFAULT_VERSION_FOR_DISPLAY
    /**
     * These are set only as a side effect of convertHudMiconVersion and convertHudFRomVersion.
     * They are passed to both the no-need screen and the update screen.
     */
    private var hudFRomFullVerForDisplay: String = DEFAULT_VERSION_FOR_DISPLAY

    // ダウンロード関連
    private var pendingIsNeedMiconUpdate = false
    /**
     * judgeIsNeedUpdate saves these flags because the download events arrive later, and
     * checkAllDownloadFinish must know which files to wait for.
     */
    private var pendingIsNeedFRomUpdate = false
    private var isFinishedDownloadMiconAFile = false
    private var isFinishedDownloadMiconBFile = false
    private var isFinishedDownloadFRomFile = false
    /**
     * cancelCheckVersion sets this flag and startCheckVersion clears it. Both collectors and
     * judgeIsNeedUpdate drop their results while it is set.
     */
    private var isCanceled = false

    /**
     * Bound to the main looper. It moves the HUD callback and the toasts onto the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returns the same injected manager that other code reaches directly as
     * shoeiConnectionManager.
     */
    private fun getSHOEIHandler(): ShoeiConnectionManager = shoeiConnectionManager

    override val isActionBarEnabled: Boolean get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner set on the next line lets the layout's bindings observe the view
        // model only while the view is alive.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // The toolbar's navigation button only pops the back stack. It does not cancel a check
        // that is still running.
        view.findViewById<Toolbar>(R.id.toolbar_actionbar).run {
            setTitle(getString(R.string.update_hl_hud_toolbar_title))
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Hands this fragment to the view model as its HlHudUpdateCheckNavigator, whose
        // startCheckVersion and cancelCheckVersion are implemented below.
        viewModel.bindNavigator(this)

        // Both collectors are tied to viewLifecycleOwner through launchInRepeatOnLifecycle.
        collectVersionInfoEvent()
        collectDownloadEvent()
    }

    override fun onResume() {
        super.onResume()
        // Clears the guard so that, after coming back to this screen, a new check can navigate
        // again. The finished flags are also reset so that an earlier result is not combined with
        // a new one.
        hasNavigated = false
        // 状態リセット
        isFinishedGetHudVersion = false
        isFinishedGetTargetVersion = false
        // The listener is registered here and removed in onPause, so a HUD response that arrives
        // while the fragment is paused never reaches it.
        getSHOEIHandler().setOnHlHudUpdateCommandReceivedListener(this)
    }

    override fun onPause() {
        super.onPause()
        getSHOEIHandler().removeOnHlHudUpdateCommandReceivedListener(this)
    }

    /**
     * [HlHudContext.HudResponseListener#onGetHudVersionCommandResponseReceived]
     */
    override fun onGetHudVersionCommandResponseReceived(commandValue: ByteArray?) {
        // A null response is ignored, which leaves the check waiting.
        // The HUD answers on the Bluetooth callback's thread; the answer is taken on the main thread,
        // where the target version arrives and the screen changes.
        commandValue?.let { handler.post {
            // The micon version is read from bytes 4 to 7 and the F-ROM version from bytes 8 to
            // 11. The response therefore needs at least 12 bytes, or indexing throws.
            hudMiconFullVersion = convertHudMiconVersion(it)
            hudFRomFullVersion = convertHudFRomVersion(it)
            isFinishedGetHudVersion = true
            // Runs the judgement from here or from collectVersionInfoEvent, whichever of the two
            // results comes second.
            judgeIsNeedUpdate()
        } }
    }

    /**
     * [HlHudContext.HudResponseListener#onUpdateCommandResponseReceived]
     */
    override fun onUpdateCommandResponseReceived(commandValue: ByteArray?) {
    }

    /**
     * [HlHudContext.HudResponseListener#onUpdateDataReceived]
     */
    override fun onUpdateDataReceived() {
    }

    /**
     * バージョン取得開始（HlHudUpdateCheckNavigator実装）
     */
    override fun startCheckVersion() {
        // Resets the cancel flag and the download flags. The pending flags and the file names keep
        // their old values until a new result overwrites them.
        isCanceled = false
        isFinishedDownloadMiconAFile = false
        isFinishedDownloadMiconBFile = false
        isFinishedDownloadFRomFile = false
        // When not connected, only a toast is shown. No command is sent and the view model is not
        // asked for anything.
        if (!shoeiConnectionManager.isConnected) {
            showToast(getString(R.string.fw_update_not_connected_toast_message))
            return
        }
        // The target version is requested only when the HUD version command was sent.
        if (!sendGetHudVersionCommand()) return
        // The target file names that follow reach this fragment only through versionInfoEvent.
        viewModel.checkUpdate()
    }

    /**
     * バージョン取得キャンセル（HlHudUpdateCheckNavigator実装）
     */
    override fun cancelCheckVersion() {
        // The listener is not removed and no request is stopped. Results that are still arriving
        // are simply dropped by the isCanceled checks.
        isCanceled = true
        viewModel.isCheckingVersion.set(false)
    }

    /**
     * ファイル取得完了を監視
     */
    private fun collectDownloadEvent() {
        viewModel.downloadEvent.onEach {
            // Each event is a pair of the file name and a Result, destructured here.
            val (fileName, result) = it
            if (isCanceled) return@onEach

            // A successful file sets the flag whose stored name it matches. A name that matches
            // none of them sets nothing, but the completion check still runs.
            if (result.isSuccess) {
                when (fileName) {
                    miconAFileName -> {
                        isFinishedDownloadMiconAFile = true
                        Timber.tag("SHOEI")
                        Timber.i("FWアップデートチェック:ダウンロード成功MiconA")
                    }
                    miconBFileName -> {
                        isFinishedDownloadMiconBFile = true
                        Timber.tag("SHOEI")
                        Timber.i("FWアップデートチェック:ダウンロード成功MiconB")
                    }
                    fRomFileName -> {
                        isFinishedDownloadFRomFile = true
                        Timber.tag("SHOEI")
                        Timber.i("FWアップデートチェック:ダウンロード成功F_ROM")
                    }
                }
                // Runs after every successful download, so the last file to finish is the one that
                // triggers navigation.
                checkAllDownloadFinish(
                    isNeedMiconUpdate = pendingIsNeedMiconUpdate,
                    isNeedFRomUpdate = pendingIsNeedFRomUpdate
                )
            }

            // エラーが返ってくる処理
            if (result.exceptionOrNull() != null) {
                // A Result is either a success or a failure, so for each event only this branch or
                // the success branch runs. A single failed file sends the check to the failed
                // screen.
                Timber.tag("SHOEI")
                Timber.e("FWアップデートチェック:ダウンロードエラー: $fileName")
                goHudUpdateFailedFragment()
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun goHudNoNeedUpdateFragment() {
        // Every navigation method checks and sets hasNavigated first, so only the first outcome
        // after a resume navigates.
        if (hasNavigated) return
        hasNavigated = true
        // These bundle keys must match the names the destination reads.
        val bundle = Bundle().apply {
            putString("ver_name_micon", hudMiconFullVerForDisplay)
            putString("ver_name_f_rom", hudFRomFullVerForDisplay)
        }
        // The no-need screen receives only the two display versions.
        findNavController().navigate(R.id.action_hl_hud_update_check_to_no_need, bundle, null)
    }

    private fun goHudUpdateFragment(isNeedMiconUpdate: Boolean, isNeedFRomUpdate: Boolean) {
        if (hasNavigated) return
        hasNavigated = true
        val bundle = Bundle().apply {
            putBoolean("is_need_micon_update", isNeedMiconUpdate)
            // The key is spelled "is_need_from_update" and must stay that way to match the
            // destination.
            putBoolean("is_need_from_update", isNeedFRomUpdate)
            putString("file_name_micon_a", miconAFileName)
            putString("file_name_micon_b", miconBFileName)
            putString("file_name_f_rom", fRomFileName)
            putString("ver_name_micon", hudMiconFullVerForDisplay)
            putString("ver_name_f_rom", hudFRomFullVerForDisplay)
        }
        findNavController().navigate(R.id.action_hl_hud_update_check_to_update, bundle, null)
    }

    private fun goHudUpdateFailedFragment() {
        if (hasNavigated) return
        hasNavigated = true
        // The failed screen is opened without any arguments.
        findNavController().navigate(R.id.action_hl_hud_update_check_to_failed)
    }

    /**
     * バージョン情報取得完了を監視
     */
    private fun collectVersionInfoEvent() {
        // Dropped while canceled. Otherwise a successful response must carry all four fields.
        viewModel.versionInfoEvent.onEach {
            if (isCanceled) return@onEach

            if (it.isSuccess) {
                val response = it.getOrThrow()
                val url = response.url
                // If any one of url or the three file names is null, the check goes to the failed
                // screen. All four are required even when only one part needs updating.
                if (url == null) {
                    goHudUpdateFailedFragment()
                    return@onEach
                }

                val miconAFileName = response.miconAFileName
                if (miconAFileName == null) {
                    goHudUpdateFailedFragment()
                    return@onEach
                }

                val miconBFileName = response.miconBFileName
                if (miconBFileName == null) {
                    goHudUpdateFailedFragment()
                    return@onEach
                }

                val fRomFileName = response.fRomFileName
                if (fRomFileName == null) {
                    goHudUpdateFailedFragment()
                    return@onEach
                }

                Timber.tag("SHOEI")
                Timber.i("FWアップデートチェック:データバージョン取得url（ディレクトリパス） : %s", url)
                Timber.tag("SHOEI")
                Timber.i("FWアップデートチェック:データバージョン取得miconAFileName : %s", miconAFileName)
                Timber.tag("SHOEI")
                Timber.i("FWアップデートチェック:データバージョン取得miconBFileName : %s", miconBFileName)
                Timber.tag("SHOEI")
                Timber.i("FWアップデートチェック:データバージョン取得fRomFileName : %s", fRomFileName)

                directoryUrl = url
                // The qualifier is needed because the local vals above shadow the fields with the
                // same names.
                this@HlHudUpdateCheckFragment.miconAFileName = miconAFileName
                this@HlHudUpdateCheckFragment.miconBFileName = miconBFileName
                this@HlHudUpdateCheckFragment.fRomFileName = fRomFileName

                // ファイル名からバージョンを読み取る
                targetMiconFullVersion = convertTargetMiconVersion(miconAFileName)
                // The micon target version comes from miconAFileName only. The miconB name is used
                // only for downloading.
                targetFRomFullVersion = convertTargetFRomVersion(fRomFileName)

                // Sets the second half of the join that judgeIsNeedUpdate waits for.
                isFinishedGetTargetVersion = true
                judgeIsNeedUpdate()
            }

            // A failed version request also goes to the failed screen, and hasNavigated stops it
            // from navigating twice.
            if (it.exceptionOrNull() != null) {
                Timber.tag("SHOEI")
                Timber.e("FWアップデートチェック:HUD側データバージョン取得: エラー")
                goHudUpdateFailedFragment()
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * Hudバージョン取得コマンド送信
     */
    private fun sendGetHudVersionCommand(): Boolean {
        // A null sending service gives a null code, which is treated as not connected.
        val responseCode = shoeiConnectionManager.getBLESendingCommandService()
            ?.sendCommand(NoopMessage(14), true)
        // A missing sending service gives a null code. Both null and a code of 18 show the
        // not-connected toast and return false.
        if (responseCode == null || responseCode == 18) {
            val errorMessage = getString(R.string.fw_update_not_connected_toast_message)
            showToast(errorMessage)
            return false
        }
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:Hudバージョン取得処理 called")
        return true
    }

    /**
     * マイコンバージョンの取得
     */
    private fun convertHudMiconVersion(commandValue: ByteArray): Double {
        // The okhttp `and` turns the signed byte into an Int from 0 to 255 before it is passed to
        // UpdateUtil.convertAsciiHexToDecimal.
        val commandMajorNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[4] and 0xff)
        val commandMiddleNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[5] and 0xff)
        val commandMinorNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[6] and 0xff)
        val commandRevisionNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[7] and 0xff)

        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:miconHudMajorVersion $commandMajorNumber")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:miconHudMinorVersion $commandMiddleNumber")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:miconHudBuildVersion $commandMinorNumber")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:miconHudRevision $commandRevisionNumber")

        // Each part is shown in upper-case hex. For example, parts 1, 0, 10 and 2 give "1.0.A.2".
        hudMiconFullVerForDisplay =
            "${formatUpperHex(commandMajorNumber)}.${formatUpperHex(commandMiddleNumber)}.${formatUpperHex(commandMinorNumber)}.${formatUpperHex(commandRevisionNumber)}"

        // The four parts are combined by UpdateUtil.calcFullVersion, and the result is converted
        // to Double so that judgeIsNeedUpdate can compare it with <.
        return UpdateUtil.calcFullVersion(
            commandMajorNumber,
            commandMiddleNumber,
            commandMinorNumber,
            commandRevisionNumber
        ).toDouble()
    }

    /**
     * FROMバージョンの取得
     */
    private fun convertHudFRomVersion(commandValue: ByteArray): Double {
        // This reads the same layout as the micon version, but four bytes further on.
        val commandMajorNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[8] and 0xff)
        val commandMiddleNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[9] and 0xff)
        val commandMinorNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[10] and 0xff)
        val commandRevisionNumber = UpdateUtil.convertAsciiHexToDecimal(commandValue[11] and 0xff)

        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:fRomHudMajorVersion $commandMajorNumber")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:fRomHudMinorVersion $commandMiddleNumber")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:fRomHudBuildVersion $commandMinorNumber")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:fRomHudRevision $commandRevisionNumber")

        hudFRomFullVerForDisplay =
            "${formatUpperHex(commandMajorNumber)}.${formatUpperHex(commandMiddleNumber)}.${formatUpperHex(commandMinorNumber)}.${formatUpperHex(commandRevisionNumber)}"

        return UpdateUtil.calcFullVersion(
            commandMajorNumber,
            commandMiddleNumber,
            commandMinorNumber,
            commandRevisionNumber
        ).toDouble()
    }

    /**
     * バージョン変換: (String) -> Double <- マイコンバージョン
     * Parse from file name
     */
    private fun convertTargetMiconVersion(versionString: String): Double {
        // Takes characters 3, 5, 7 and 10 of the file name. The name must be at least 11
        // characters long, or indexing throws.
        val targetMiconMajorVersion = UpdateUtil.convertAsciiHexToDecimal(versionString[3])
        val targetMiconMiddleVersion = UpdateUtil.convertAsciiHexToDecimal(versionString[5])
        val targetMiconMinorVersion = UpdateUtil.convertAsciiHexToDecimal(versionString[7])
        val targetMiconRevision = UpdateUtil.convertAsciiHexToDecimal(versionString[10])
        return UpdateUtil.calcFullVersion(
            targetMiconMajorVersion,
            targetMiconMiddleVersion,
            targetMiconMinorVersion,
            targetMiconRevision
        ).toDouble()
    }

    /**
     * バージョン変換: (String) -> Double <- FROMバージョン
     * Parse from file name
     */
    private fun convertTargetFRomVersion(versionString: String): Double {
        // Uses the same character positions as the micon name, but applied to fRomFileName.
        val targetFRomMajorVersion = UpdateUtil.convertAsciiHexToDecimal(versionString[3])
        val targetFRomMiddleVersion = UpdateUtil.convertAsciiHexToDecimal(versionString[5])
        val targetFRomMinorVersion = UpdateUtil.convertAsciiHexToDecimal(versionString[7])
        val targetFRomRevision = UpdateUtil.convertAsciiHexToDecimal(versionString[10])
        return UpdateUtil.calcFullVersion(
            targetFRomMajorVersion,
            targetFRomMiddleVersion,
            targetFRomMinorVersion,
            targetFRomRevision
        ).toDouble()
    }

    /**
     * Formats in base 16 and upper-cases the result, so 10 gives "A" and 255 gives "FF".
     */
    private fun formatUpperHex(decimalInt: Int): String {
        return decimalInt.toString(16).uppercase()
    }

    /**
     * アップデートの必要有り無しの判定
     */
    private fun judgeIsNeedUpdate() {
        // A check that was canceled while a result was in flight stops here.
        if (isCanceled) {
            Timber.tag("SHOEI")
            Timber.i("FWアップデートチェック:キャンセル済みのためreturn")
            return
        }

        // The first of the two results to arrive stops here, and the second one goes on.
        if (!isFinishedGetHudVersion || !isFinishedGetTargetVersion) {
            return
        }

        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:hudMiconFullVersion : $hudMiconFullVersion")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:hudFRomFullVersion : $hudFRomFullVersion")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:targetMiconFullVersion : $targetMiconFullVersion")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:targetFRomFullVersion : $targetFRomFullVersion")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:表示用HudMiconVersion : $hudMiconFullVerForDisplay")
        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:表示用HudFRomFullVersion : $hudFRomFullVerForDisplay")

        // アップデートの必要性を比較
        val isNeedMiconUpdate = hudMiconFullVersion < targetMiconFullVersion
        // The test is strictly less than, so an equal HUD version means that part needs no update.
        // For example, HUD 1.0 and target 2.0 need an update, but 2.0 and 2.0 do not.
        val isNeedFRomUpdate = hudFRomFullVersion < targetFRomFullVersion

        // When neither part is older, no file is downloaded and the check goes to the no-need
        // screen.
        if (!isNeedMiconUpdate && !isNeedFRomUpdate) {
            Timber.tag("SHOEI")
            Timber.i("FWアップデートチェック:アップデートの必要無し")
            goHudNoNeedUpdateFragment()
            return
        }

        // ダウンロード必要なファイルを保存してからダウンロード開始
        pendingIsNeedMiconUpdate = isNeedMiconUpdate
        // These flags are saved before any download is requested, so every download event sees the
        // flags for this check.
        pendingIsNeedFRomUpdate = isNeedFRomUpdate

        if (isNeedMiconUpdate) {
            // A micon update needs both the A and the B file. Each URL is the directory string
            // followed directly by the file name, with nothing added between them.
            viewModel.downloadUpdateFile(directoryUrl + miconAFileName, miconAFileName)
            viewModel.downloadUpdateFile(directoryUrl + miconBFileName, miconBFileName)
        }
        if (isNeedFRomUpdate) {
            // An F-ROM update downloads only the one F-ROM file.
            viewModel.downloadUpdateFile(directoryUrl + fRomFileName, fRomFileName)
        }
    }

    /**
     * ダウンロード完了チェック → アップデート画面へ遷移
     */
    private fun checkAllDownloadFinish(isNeedMiconUpdate: Boolean, isNeedFRomUpdate: Boolean) {
        Timber.tag("SHOEI")
        Timber.w("FWアップデートチェック:checkAllDownloadFinish called")
        // When the micon is needed, this waits until both A and B are done. When it is not needed,
        // the flags stay false, so false == true lets the check pass. For example, need = true
        // with only A done gives true == true, which returns.
        if (isNeedMiconUpdate == (!isFinishedDownloadMiconAFile || !isFinishedDownloadMiconBFile)) {
            Timber.tag("SHOEI")
            Timber.i("FWアップデートチェック:checkAllDownloadFinish Not Yet")
            return
        }
        // This follows the same rule for the F-ROM file. With need = false and the flag still
        // false, false == true passes.
        if (isNeedFRomUpdate == !isFinishedDownloadFRomFile) {
            Timber.tag("SHOEI")
            Timber.i("FWアップデートチェック:checkAllDownloadFinish Not Yet")
            return
        }

        Timber.tag("SHOEI")
        Timber.i("FWアップデートチェック:checkAllDownloadFinish Finished")
        // Reached only after every file that is needed has downloaded. The need flags are passed
        // on to the update screen.
        goHudUpdateFragment(isNeedMiconUpdate, isNeedFRomUpdate)
    }

    private fun showToast(message: String) {
        // Posted to the main thread, so showToast can be called from any thread.
        handler.post(Runnable {
            Timber.tag("SHOEI")
            Timber.w("FWアップデート$message")
            ToastUtils.showToast(requireActivity(), message)
        })
    }

    companion object {
        /**
         * DEFAULT_VERSION is the value both versions start from. DEFAULT_VERSION_FOR_DISPLAY is
         * what the screens receive if no HUD response was parsed.
         */
        private const val DEFAULT_VERSION = 0.0
        private const val DEFAULT_VERSION_FOR_DISPLAY = "0.0.0.0"

        /**
         * Creates the fragment with no arguments, because all of its state is built up at run
         * time.
         */
        @JvmStatic
        fun newInstance(): HlHudUpdateCheckFragment {
            return HlHudUpdateCheckFragment()
        }
    }

}
