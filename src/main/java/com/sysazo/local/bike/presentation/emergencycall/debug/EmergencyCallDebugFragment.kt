/*
 * Builds a debug screen for emergency-call settings and logs, rendering a Compose UI from the view
 * model's state and sending button taps back to it. The view model asks for side effects through
 * its action stream. The fragment carries these out: it writes an exported log to the Downloads
 * folder or shows a toast. Importing runs the other way: the system file picker returns a URI, the
 * fragment reads that file as text, and it passes the text to the view model.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.presentation.emergencycall.debug.compose.EmergencyCallDebugScreen
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.bike.badge.FileSaver
import app.drive.theme.DriveTheme as AppTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal
import java.util.Date

@AndroidEntryPoint
class EmergencyCallDebugFragment : Hilt_EmergencyCallDebugFragment() {

    private val viewModel by viewModels<EmergencyCallDebugViewModel>()

    /**
     * Registered as a field initializer so the launcher exists before the fragment reaches
     * STARTED, which the Activity Result API requires.
     */
    private val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> onPickFileResult(uri) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        AppTheme {
            // Each new uiState emission recomposes the screen with the latest value.
            val state = viewModel.uiState.collectAsState()
            EmergencyCallDebugScreen(
                uiState = state.value,
                onBack = {
                    popBackStackInternal()
                },
                onExportRecentLogClick = {
                    viewModel.exportRecentLog()
                },
                onImportRecentLogClick = {
                    pickFileLauncher.launch("*/*")
                },
                onUpdateRetentionPeriodClick = {
                    viewModel.updateLogRetentionPeriod(it)
                },
                onClearDebugSettingsClick = {
                    viewModel.clearDebugSettings()
                },
                onClearEmergencyCallSettingsClick = {
                    viewModel.clearEmergencyCallSettings()
                }
            )
        }
    }

    /**
     * Below Android 10 (API Q) it only shows a toast and returns. Otherwise it saves the text on
     * the lifecycle scope under a file name stamped with the current date and time.
     */
    private fun exportJson(json: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Toast.makeText(requireContext(), "この機能はAndroid 10以上でのみ利用可能です", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch {
            val fileName = "recent_log_${DateFormat.DATETIME_SPLIT_DATE_TIME.toString(Date())}.txt"
            // Any exception from the save is captured here, so exactly one of the success or
            // failure toasts is shown.
            val result = runCatching {
                FileSaver.saveStringToDownloadDir(
                    context = requireContext(),
                    fileName = fileName,
                    content = json
                )
            }
            if (result.isSuccess) {
                Toast.makeText(requireContext(), "ログをエクスポートしました", Toast.LENGTH_SHORT).show()
            }
            result.exceptionOrNull()?.let { exception ->
                Toast.makeText(
                    requireContext(),
                    "エクスポートに失敗しました: ${exception.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The collection is tied to the view lifecycle, so actions are handled only while the view
     * exists and is active.
     */
    private fun observeAction() {
        viewModel.action
            .onEach {
                when (it) {
                    is EmergencyCallDebugViewModel.Action.ExportRecentLog -> {
                        exportJson(it.json)
                    }

                    is EmergencyCallDebugViewModel.Action.ShowToast -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * GetContent delivers null when the user cancels the picker, and that case is ignored.
     */
    private fun onPickFileResult(uri: Uri?) {
        if (uri == null) {
            return
        }
        try {
            // Reads the whole file as UTF-8 on the calling thread; content is null if the resolver
            // opens no stream.
            val content = requireContext().contentResolver.openInputStream(uri)
                ?.bufferedReader(Charsets.UTF_8)
                ?.use { it.readText() }
            if (content != null) {
                viewModel.importRecentLog(content)
            } else {
                Toast.makeText(requireContext(), "ファイルの読み込みに失敗しました", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "エラー: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run here rather than in onCreate, because viewLifecycleOwner is only available once
        // the view has been created.
        observeAction()
    }
}
