/*
 * Implements the debug menu screen: it builds a DebugMenuViewModel through its own factory, binds
 * it to the layout, and serves as that view model's DebugMenuNavigator, so buttons handled in the
 * view model call back into the methods here. The factory passes in preference repositories, a
 * device identifier, a stored GPS preference string and injected use cases. Route-shape GPX export
 * reads the current route from mapStateController, and the replay speed comes from the view model.
 * GPX replay goes through the LocationSimulator singleton and GpxReplayLoader, and any running
 * replay is stopped and cleaned up before a new file is chosen. Input dialogs hand parsed values
 * back through callbacks.
 */
package com.sysazo.local.bike.presentation.debugmenu

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootView
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.deviceaction.DeviceTag
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.NotificationPriorities
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.infra.StrongWindBridgeRepository
import com.sysazo.local.bike.infra.net.AppUrlsHandler
import com.sysazo.local.bike.infra.net.url.AppUrlDefinition
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import databinding.DialogVersionPopupBinding
import databinding.DialogVersionPopupInductionBinding
import databinding.FragmentDebugMenuBinding
import extension.applyDefaultStyle
import extension.getStringPreference
import extension.navigateTo
import extension.openExternalLink
import extension.restart
import extension.showDefaultDialog
import app.util8.showSafely as showDialog
import app.util8.snack
import app.util8.toCoord
import extension.toNTNvRouteResult
import app.util8.toast
import gpx.GpxReplayLoader
import identifier.IdentifierKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.LocalNotification
import org.kodein.di.generic.instance
import preference.AccountPreferencesRepository
import preference.AppPreferencesRepository
import preference.DebugPreferencesRepository
import preference.GpsPreferencesRepository
import simulation.LocationSimulator
import simulationaction.StartLogReplayAction
import simulationaction.StopLogReplayAction
import storage.DownloadDirWriter
import uuid.UuidProvider
import java.io.File
import java.util.Date

class DebugMenuFragment : DiFragment(), DebugMenuNavigator {
    /**
     * Each dependency is a Kodein lazy delegate and is resolved on first access, so the factory in
     * onCreate is the first place several of them are read.
     */
    private val appUrlsHandler: AppUrlsHandler by instance()
    private val groupDriveUseCase: GroupDriveUseCase by instance()
    private val detourRouteAdUseCase: DetourRouteAdUseCase by instance()
    private val mapStateController: MapStateController by instance()
    private val myDataUseCase: MyDataUseCase by instance()
    private val mapSettingUseCase: MapSettingUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    private val strongWindBridgeRepository: StrongWindBridgeRepository by instance()
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Assigned in onCreate; onCreateView, exportRouteGpx and selectReplayGpx read it, so reading
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DebugMenuViewModel

    /** デバッグ用：保存済み GPX ファイルを選択して再生するためのランチャー */
    private val selectReplayGpxLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) startQuadeVo(uri)
    }

    companion object {
        /**
         * Used as the subfolder for exported GPX files and echoed in the success toast, so the
         * shown path matches where the file was written.
         */
        private const val GPX_SUB_DIR = "TouringSupporter"
        private const val GPX_MIME_TYPE = "application/gpx+xml"
        /**
         * Passed after GPX_MIME_TYPE in the picker filter, so files the provider doesn't tag with
         * the GPX type can still be picked.
         */
        private const val MIME_TYPE_ANY = "*/*"
        /**
         * Divisor applied in exportRouteGpx, for example 250 becomes 2.5.
         */
        private const val CENTIMETERS_PER_METER = 100.0

        /** 旧バージョンアップ画面パターンのリスト表示ラベル。 */
        private const val OLD_VERSION_POPUP_LABEL = "旧レイアウト（起動時の表示は無効化中）"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass apart from the final cast. The cast fails for any class
        // other than DebugMenuViewModel, and that failure, like any error while building the
        // repositories, is rethrown as IllegalArgumentException with the cause kept. The get call
        // here always asks for DebugMenuViewModel.
        viewModel = ViewModelProvider(
            owner = this,
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        val accountPreferences = AccountPreferencesRepository(requireContext())
                        val debugPreferences = DebugPreferencesRepository(requireContext())
                        val appPreferences = AppPreferencesRepository(requireContext())
                        // Identifier looked up by UuidProvider under
                        // IdentifierKeys.identification, then handed to the view model.
                        val uuid = UuidProvider.getUniversallyUniqueId(requireContext(), IdentifierKeys.identification)
                        val gpsContext = requireContext()
                        GpsPreferencesRepository(gpsContext)
                        // Falls back to an empty string when the preference is absent, so the view
                        // model always receives a non-null value.
                        val gpsSeq = gpsContext.getStringPreference("CONFIG_USER_SETTINGS_V7", "PREF_KEY_GPS_SEQ", "")
                        modelClass.cast(
                            DebugMenuViewModel(
                                accountPreferences,
                                debugPreferences,
                                appPreferences,
                                uuid,
                                gpsSeq,
                                this@DebugMenuFragment,
                                appUrlsHandler,
                                groupDriveUseCase,
                                detourRouteAdUseCase,
                                mapStateController,
                                mapSettingUseCase,
                                strongWindBridgeRepository
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        ).get(modelClass = DebugMenuViewModel::class.java)
    }

    override fun onDestroy() {
        // The view model holds this instance as its navigator, so it is not kept for the recreated fragment.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDebugMenuBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // smallestScreenWidthDp が 600 以上ならタブレットとみなす
        if (600 <= requireContext().resources.configuration.smallestScreenWidthDp) {
            binding.textTablet.text = "タブレット端末です"
        } else {
            binding.textTablet.text = "タブレット端末じゃない"
        }
        binding.textSmallestScreenWidthDp.text =
            "端末横幅：${requireContext().resources.configuration.smallestScreenWidthDp}dp"
        // Forces pending data-binding values onto the views before the root is returned, so the
        // first frame already shows the bound state.
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * If the clipboard service can't be cast to ClipboardManager, nothing is copied and no toast
     * appears. On Android 13 (TIRAMISU) and later the toast is skipped because the system shows
     * its own copy confirmation.
     */
    override fun copyToClipboard(label: String, text: String) {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                as? ClipboardManager)?.also {
            it.setPrimaryClip(ClipData.newPlainText(label, text))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                activity?.toast("${label}をコピーしました")
            }
        }
    }

    /**
     * File.delete returns false for a missing file and that result is ignored, so the toast
     * appears even when neither log existed.
     */
    override fun deleteAppLog() {
        val logDir = File(requireContext().filesDir, "logs")
        listOf("app.log", "app.log.1").forEach { name ->
            File(logDir, name).delete()
        }
        Toast.makeText(requireContext(), "ログを削除しました", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the export from app.log.1 followed by app.log, keeping only files that exist. If
     * neither exists, takeIf yields null and the method returns after a toast. The files are read
     * on the calling thread before the coroutine starts, and only the save runs inside
     * lifecycleScope.
     */
    override fun exportAppLog() {
        val logDir = File(requireContext().filesDir, "logs")
        val log = listOf("app.log.1", "app.log")
            .map { name -> File(logDir, name) }
            .filter { it.exists() }
            .takeIf { it.isNotEmpty() }
            ?.joinToString("") { it.readText() }
        if (log == null) {
            Toast.makeText(requireContext(), "ログが蓄積されていません", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            // The timestamp format comes from DateFormat.DATETIME_SPLIT_DATE_TIME, so two exports
            // in the same formatted instant produce the same name.
            val fileName = "app_log_${DateFormat.DATETIME_SPLIT_DATE_TIME.toString(Date())}.txt"
            // runCatching turns any save failure into a toast showing the exception message
            // instead of crashing the coroutine.
            runCatching {
                DownloadDirWriter.saveStringToDownloadDir(requireContext(), fileName, log)
            }.onSuccess {
                Toast.makeText(requireContext(), "ダウンロードフォルダに保存しました", Toast.LENGTH_SHORT).show()
            }.onFailure {
                Toast.makeText(requireContext(), "保存に失敗しました: ${it.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** 現在のルート形状を GPX としてダウンロードフォルダ配下の [GPX_SUB_DIR] に書き出す。 */
    override fun exportRouteGpx() {
        // Null when there is no current route or when the conversion yields nothing. Either case
        // ends here with a toast.
        val result = mapStateController.currentRoute?.toNTNvRouteResult()
        if (result == null) {
            Toast.makeText(requireContext(), "ルート検索結果がありません", Toast.LENGTH_SHORT).show()
            return
        }
        // 形状点ごとに座標と、cm 単位の値を m に換算した値（Int.MAX_VALUE は値なし）を組にする。座標のない点は除く。
        val shape = result.routeCoordList.orEmpty().mapNotNull { coord ->
            val location = coord?.a ?: return@mapNotNull null
            // Worked example: a value of 12345 gives 123.45 and Int.MAX_VALUE gives null. The pair
            // is kept even when the second element is null.
            val meters = coord.b.takeIf { it != Int.MAX_VALUE }?.let { it / CENTIMETERS_PER_METER }
            location.toCoord() to meters
        }
        // Empty when every point was dropped because its first field was null, or when the
        // coordinate list was null and orEmpty supplied nothing.
        if (shape.isEmpty()) {
            Toast.makeText(requireContext(), "ルート形状を取得できませんでした", Toast.LENGTH_SHORT).show()
            return
        }
        // The speed is read once, before launching, so editing it while the export runs does not
        // affect this file.
        val speedKmh = viewModel.quadeVoSpeed.get()
        lifecycleScope.launch {
            val fileName =
                "route_shape_${DateFormat.DATETIME_SPLIT_DATE_TIME.toString(Date())}.gpx"
            runCatching {
                // buildGpxFile runs on Dispatchers.Default and returns a pair. The first element
                // is the GPX text written to disk and the second is the point count carried to
                // onSuccess.
                val gpx = withContext(Dispatchers.Default) {
                    buildGpxFile(shape, speedKmh, fileName)
                }
                DownloadDirWriter.saveStringToDownloadDir(
                    requireContext(),
                    fileName,
                    gpx.first,
                    GPX_SUB_DIR,
                    GPX_MIME_TYPE
                )
                gpx.second
            }.onSuccess { pointCount ->
                val clampHint =
                    if (pointCount >= 50000) "／上限で打ち切り。速度を上げてください" else ""
                Toast.makeText(
                    requireContext(),
                    "$GPX_SUB_DIR/$fileName に保存しました（${pointCount}点$clampHint）",
                    Toast.LENGTH_LONG
                ).show()
            }.onFailure {
                Toast.makeText(requireContext(), "保存に失敗しました: ${it.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns without sending if the fragment has no context. The notification uses channel
     * NOTICE, id 9999 and MAX priority. prepare must be called with a context before send.
     */
    override fun localPush() {
        val context = context ?: return
        val notification = LocalNotification(
            DriveNotificationChannel.NOTICE,
            9999,
            "ローカルPushタイトルテスト",
            "ローカルPushメッセージテスト",
            buildString {
                append("device:")
                append(DeviceTag.NEW_WEB_VIEW.tag)
                append("?")
                append(DeviceTagParameter.URL.parameter)
                append("=https://dev.app.example/android_drv/account/spmode/extendtop/webview")
            },
            NotificationPriorities.MAX,
        )

        notification.prepare(context)
        notification.send()
    }

    /**
     * The toast is queued before the restart and is skipped when the fragment is detached, while
     * restart still runs on any attached activity.
     */
    override fun restartApp() {
        context?.let { Toast.makeText(it, "再起動します", Toast.LENGTH_SHORT).show() }
        activity?.restart()
    }

    override fun selectReplayGpx() {
        // Demo driving and replay both drive the own-position source (the dialog text says so), so
        // selection is refused while demo mode is on.
        if (viewModel.isDemo.get()) {
            showDefaultDialog(false) {
                title("デモ走行が有効です")
                content("デモ走行とルート形状の再生は自位置が競合します。デモ走行をOFFにしてから再生してください")
                positiveText(R.string.ok)
            }
            return
        }
        mapStateController.mCurrentState.locationComponent.locationSource()
        // 再生中なら一度停止してから選び直させる
        if (LocationSimulator.getInstance().store().state().isReplaying()) {
            mapStateController.mCurrentState.locationComponent.locationSource()
            LocationSimulator.getInstance().dispatch(StopLogReplayAction())
            GpxReplayLoader.cleanUp(requireContext())
            Toast.makeText(requireContext(), "再生中だったため停止しました", Toast.LENGTH_SHORT).show()
        }
        // Any failure to open the picker, such as no app handling OpenDocument, is caught and
        // reported in a toast.
        try { selectReplayGpxLauncher.launch(arrayOf(GPX_MIME_TYPE, MIME_TYPE_ANY)) }
        catch (e: Throwable) { Toast.makeText(requireContext(), "ファイル選択を開けませんでした: ${e.message}", Toast.LENGTH_SHORT).show() }
    }

    /**
     * Parses the chosen file on Dispatchers.IO, then dispatches StartLogReplayAction with the
     * produced log file back on the main dispatcher. A truncated result adds a hint to the toast.
     * Parse errors only produce a failure toast, and no replay starts.
     */
    private fun startQuadeVo(uri: Uri) {
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { GpxReplayLoader.replayGpx(requireContext(), uri) }
            }.onSuccess { replay ->
                mapStateController.mCurrentState.locationComponent.locationSource()
                LocationSimulator.getInstance().dispatch(StartLogReplayAction(replay.logFile))
                val clampHint = if (replay.truncated) "／上限で打ち切り" else ""
                Toast.makeText(
                    requireContext(),
                    "ルート形状の再生を開始しました（${replay.pointCount}点$clampHint）",
                    Toast.LENGTH_LONG
                ).show()
            }.onFailure {
                Toast.makeText(requireContext(), "再生に失敗しました: ${it.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends the stop action and clean-up unconditionally, so it also runs and shows its toast when
     * nothing is replaying.
     */
    override fun stopQuadeVo() {
        mapStateController.mCurrentState.locationComponent.locationSource()
        LocationSimulator.getInstance().dispatch(StopLogReplayAction())
        GpxReplayLoader.cleanUp(requireContext())
        Toast.makeText(requireContext(), "ルート形状の再生を停止しました", Toast.LENGTH_SHORT).show()
    }

    override fun showExternalLink(url: String) {
        openExternalLink(url)
    }

    override fun showToast(message: String) {
        activity?.toast(message)
    }

    /**
     * Lists every AppUrlDefinition key with currentIndex preselected. The chosen text is mapped
     * back to a definition through AppUrlDefinition.get and passed to decide.
     */
    override fun showSelectUrlDialog(currentIndex: Int, decide: (AppUrlDefinition) -> Unit) {
        showDefaultDialog(false) {
            items(AppUrlDefinition.values().map { it.key })
            itemsCallbackSingleChoice(currentIndex) { _, _, _, text ->
                decide(AppUrlDefinition.get(text.toString()))
                false
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }
    }

    /**
     * Only works when the host activity implements RootView. The empty lambda means nothing
     * happens after the popup closes.
     */
    override fun showProductionVersionPopup() {
        val rootView = activity as? RootView
        if (rootView == null) {
            Toast.makeText(requireContext(), "RootActivity 以外からは表示できません", Toast.LENGTH_SHORT).show()
            return
        }
        rootView.showVersionPopup { }
    }

    /**
     * Preview only: both buttons just dismiss the dialog.
     */
    private fun showOldVersionPopupPreview() {
        val binding = DialogVersionPopupBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        binding.close.setOnClickListener { dialog.dismiss() }
        binding.more.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showInductionVersionPopupPreview(pattern: InductionVersionPopupPattern) {
        val binding = DialogVersionPopupInductionBinding.inflate(layoutInflater)
        // The two flags come from the chosen pattern, so the preview shows each combination
        // without real version or membership checks.
        binding.setIsMajorVersionUp(pattern.isMajorVersionUp)
        binding.setIsMember(pattern.isMember)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        binding.lowerButton.setOnClickListener { dialog.dismiss() }
        binding.upperButton.setOnClickListener {
            /* プレビューでは閉じるのみ。 */
            dialog.dismiss()
        }
        binding.cloudBlButton.setOnClickListener {
            /* プレビューでは閉じるのみ。 */
            dialog.dismiss()
        }
        dialog.show()
    }

    /** バージョンアップ画面プレビューの表示パターン。 */
    enum class InductionVersionPopupPattern(
        val label: String,
        val isMajorVersionUp: Boolean,
        val isMember: Boolean,
    ) {
        MAJOR_MEMBER(label = "メジャーバージョンアップ × 会員", isMajorVersionUp = true, isMember = true),

        MAJOR_NON_MEMBER(label = "メジャーバージョンアップ × 非会員", isMajorVersionUp = true, isMember = false),

        MINOR_MEMBER(label = "マイナーバージョンアップ × 会員", isMajorVersionUp = false, isMember = true),

        MINOR_NON_MEMBER(label = "マイナーバージョンアップ × 非会員", isMajorVersionUp = false, isMember = false),
    }

    /**
     * The list holds the four pattern labels followed by the old-layout label. Index 0 to 3 picks
     * a pattern, and index 4 makes getOrNull return null, which opens the old preview.
     */
    override fun showVersionPopupPreview() {
        val patterns = InductionVersionPopupPattern.values()
        showDefaultDialog(false) {
            title("表示パターンを選択")
            items(patterns.map { it.label } + OLD_VERSION_POPUP_LABEL)
            itemsCallback { _, _, which, _ ->
                val selected = patterns.getOrNull(which)
                if (selected == null) {
                    showOldVersionPopupPreview()
                } else {
                    showInductionVersionPopupPreview(selected)
                }
            }
            negativeText(R.string.cancel)
        }
    }

    override fun showMapCustom() {
        navigateTo(DebugMenuFragmentDirections.toDebugCustomMap())
    }

    /**
     * Navigates only when memberUseCase reports a member. Otherwise a snackbar is shown on the
     * fragment's view.
     */
    override fun showLanraZoPage() {
        if (memberUseCase.isMember) {
            navigateTo(DebugMenuFragmentDirections.toDebugLanraZoMenu())
            return
        }
        view.snack("有料会員でなければ利用できません")
    }

    override fun showStrongWindBridgeListDialog(message: String) {
        showDefaultDialog(false) {
            title("強風アラート対象の橋リスト")
            content(message)
            positiveText(R.string.ok)
        }
    }

    /**
     * Opens the in-app WebView on a fixed member page address, unlike showWebView, which takes any
     * URL.
     */
    override fun showMemberPage() {
        navigateTo(
            DebugMenuFragmentDirections.toWebView()
                .setUrl("https://dev.app.example/android_drv/account/spmode/extendtop/webview")
        )
    }

    override fun showWebView(url: String) {
        navigateTo(DebugMenuFragmentDirections.toWebView().setUrl(url))
    }

    /**
     * Only text that parses as an Int reaches decide. Blank or overflowing input, for example
     * "99999999999", is dropped. The neutral button passes defaultValue back unchanged.
     */
    override fun showRerouteReproducibilityDialog(
        current: Int,
        defaultValue: Int,
        decide: (Int) -> Unit,
    ) {
        showDefaultDialog(false) {
            title("リルート追従率設定")
            content("デフォルト値(RemoteConfig): $defaultValue")
            inputType(InputType.TYPE_CLASS_NUMBER)
            input("0~100までの整数", current.toString()) { _, input ->
                input.toString().toIntOrNull()?.let(decide)
            }
            neutralText("リセット(デフォルト値)")
            onNeutral { _, _ ->
                decide(defaultValue)
            }
        }
    }

    /**
     * Lists the AccessColor keys and passes the chosen key string, not an enum value, to decide.
     */
    override fun showAccessColorDialog(currentIndex: Int, decide: (String) -> Unit) {
        showDefaultDialog(false) {
            items(DebugPreferencesRepository.AccessColor.values().map { it.key })
            itemsCallbackSingleChoice(currentIndex) { _, _, _, text ->
                decide(text.toString())
                false
            }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }
    }

    override fun showEmergencyCallDebug() {
        navigateTo(DebugMenuFragmentDirections.toEmergencyCallDebug())
    }

    /**
     * Built directly with MaterialDialog.Builder and shown through showSafely. Unparsable input is
     * dropped, and the content text says a restart is needed for the value to apply.
     */
    override fun showRouteCheckIntervalDialog(current: Int, accept: (Int) -> Unit) {
        val builder = MaterialDialog.Builder(requireContext())
        builder.applyDefaultStyle()
        builder.title("定期ルートチェック間隔")
        builder.inputType(InputType.TYPE_CLASS_NUMBER)
        builder.input("", current.toString()) { _, input ->
            input.toString().toIntOrNull()?.let(accept)
        }
        builder.content("設定して再起動すると反映されます")
        builder.positiveText(R.string.ok)
        builder.negativeText(R.string.cancel)
        builder.build().showDialog()
    }

    /**
     * The caller supplies the title, so the same dialog can serve different speed settings. Values
     * are in km/h and, as with the other inputs, only parsable integers reach accept.
     */
    override fun showDemoUpdateSpeedDialog(
        title: String,
        current: Int,
        accept: (Int) -> Unit,
    ) {
        val builder = MaterialDialog.Builder(requireContext())
        builder.applyDefaultStyle()
        builder.title(title)
        builder.inputType(InputType.TYPE_CLASS_NUMBER)
        builder.input("", current.toString()) { _, input ->
            input.toString().toIntOrNull()?.let(accept)
        }
        builder.content("km/h で指定します。設定して再起動すると反映されます")
        builder.positiveText(R.string.ok)
        builder.negativeText(R.string.cancel)
        builder.build().showDialog()
    }

    /**
     * The accepted speed becomes the value that exportRouteGpx reads from viewModel.quadeVoSpeed,
     * and that value controls how densely points are written to the exported GPX.
     */
    override fun showQuadeVoSpeedDialog(current: Int, accept: (Int) -> Unit) {
        val builder = MaterialDialog.Builder(requireContext())
        builder.applyDefaultStyle()
        builder.title("ルート形状の再生速度")
        builder.inputType(InputType.TYPE_CLASS_NUMBER)
        builder.input("", current.toString()) { _, input ->
            input.toString().toIntOrNull()?.let(accept)
        }
        builder.content("km/h で指定します。GPX の出力時にこの速度で座標を打ち直します")
        builder.positiveText(R.string.ok)
        builder.negativeText(R.string.cancel)
        builder.build().showDialog()
    }
}
