/*
 * Hosts the biography edit screen in a Compose view and wires it to a view model, the system photo
 * picker and navigation. The view model is created lazily through an initializer. The factory that
 * builds it reads this fragment's timeline item, which comes from the navigation arguments. Picked
 * images are read into bytes and handed to the view model. When editing is done, the fragment
 * flags the biography back stack entry as updated before popping back to it.
 */
package com.sysazo.local.bike.presentation.biography.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.presentation.DiFragment
import app.util8.getNavController
import app.util8.popBackStackInternal
import app.drive.theme.DriveTheme
import androidx.fragment.compose.content

class BiographyEditFragment : DiFragment() {

    companion object {
        // Result key set on the biography back stack entry's savedStateHandle
        // when a post is updated.
        const val NAV_RESULT_BIOGRAPHY_UPDATED = "NAV_RESULT_BIOGRAPHY_UPDATED"
    }

    /**
     * Read on first access and not before, because requireArguments throws while the fragment has
     * no arguments bundle.
     */
    internal val item: BiographyTimelineItem by lazy(LazyThreadSafetyMode.NONE) {
        BiographyEditFragmentArgs.fromBundle(requireArguments()).item
    }

    private val viewModel: BiographyEditViewModel by lazy(BiographyEditViewModelInitializer(this, this))

    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment is created; a null uri means the picker closed without a pick, so nothing changes.
     */
    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) handleSelectedImage(uri)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        DriveTheme {
            BiographyEditScreen(
                viewModel = viewModel,
                onBackClick = { popBackStackInternal() },
                onDone = { popToBiographyWithUpdatedResult() },
                onPickImage = {
                    pickMedia.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly,
                        ),
                    )
                },
            )
        }
    }

    private fun handleSelectedImage(uri: Uri) {
        try {
            // openInputStream can return null, in which case the view model is not called; use
            // closes the stream even if reading throws.
            requireContext().contentResolver.openInputStream(uri)?.use { stream ->
                val bytes = stream.readBytes()
                viewModel.onImageBytesChanged(bytes)
            }
        } catch (_: Exception) {
            // Reading the picked uri failed; the current image stays unchanged.
        }
    }

    /**
     * Marks the biography back stack entry as updated and pops back to it.
     */
    private fun popToBiographyWithUpdatedResult() {
        // getBackStackEntry throws when the biography destination is not on the back stack;
        // runCatching turns that into null, so the result flag is skipped but the pop still runs.
        runCatching {
            getNavController().getBackStackEntry(R.id.fragment_biography)
        }.getOrNull()?.savedStateHandle?.set(NAV_RESULT_BIOGRAPHY_UPDATED, true)
        popBackStackInternal(R.id.fragment_biography)
    }
}
