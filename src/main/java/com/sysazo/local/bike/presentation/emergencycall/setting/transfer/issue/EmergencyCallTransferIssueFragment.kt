/*
 * Hosts the transfer code issuing screen in Compose, rendering the view model's uiState and
 * sending the screen's callbacks back to the view model. One-shot events travel on a separate
 * channel: onViewCreated starts collecting viewModel.event through launchInRepeatOnLifecycle
 * against the view lifecycle owner. Each event becomes a toast or a clipboard write. State flows
 * into the UI while events flow out to platform services.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.compose.EmergencyCallTransferIssueScreen
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.popBackStackInternal

@AndroidEntryPoint
class EmergencyCallTransferIssueFragment : Hilt_EmergencyCallTransferIssueFragment() {

    private val viewModel: EmergencyCallTransferIssueViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            DriveTheme {
                // collectAsState with no initial value needs uiState to be a StateFlow, so each
                // new value recomposes the screen.
                val state by viewModel.uiState.collectAsState()
                // onBack pops the back stack directly, while onNavigateBack only resets view model
                // state and leaves navigation alone.
                EmergencyCallTransferIssueScreen(
                    state = state,
                    onBack = { popBackStackInternal() },
                    onIssueCode = { viewModel.issueTransferCode() },
                    onCopyCode = { code -> viewModel.onCopyCode(code) },
                    onNavigateBack = { viewModel.resetState() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here because viewLifecycleOwner only exists once the view has been
        // created.
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.event.onEach { event ->
            when (event) {
                is EmergencyCallTransferIssueEvent.ShowToast -> {
                    Toast.makeText(requireContext(), getString(event.resId), Toast.LENGTH_SHORT).show()
                }
                is EmergencyCallTransferIssueEvent.CopyToClipboard -> {
                    copyToClipboard(requireContext(), event.text)
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun copyToClipboard(context: Context, text: String) {
        // If the service is missing or is not a ClipboardManager, the copy is dropped without any
        // toast or error.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The first argument is only the clip's fixed label; the copied content is text.
        val clip = ClipData.newPlainText("引き継ぎコード", text)
        clipboard.setPrimaryClip(clip)
    }
}
