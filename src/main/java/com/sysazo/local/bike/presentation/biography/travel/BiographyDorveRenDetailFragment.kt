/*
 * Shows the detail screen for the item passed in the navigation arguments, drawn with Compose on
 * top of the map base fragment. A view model built from three Kodein dependencies exposes state
 * flows that drive the screen. Local saveable state opens and closes a share sheet whose options
 * share text, a camera preview, a picked image or a map snapshot. The lifecycle order is
 * onScreenViewCreated, then onScreenStarted, then onMapViewReady once the view has been laid out,
 * and onViewDestroyed when the view goes away.
 */
package com.sysazo.local.bike.presentation.biography.travel

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import kotlin.LazyThreadSafetyMode
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.drive.theme.DriveTheme
import app.util8.navigateTo
import app.util8.snack

class BiographyDorveRenDetailFragment : CompoundMapFragment() {

    override fun getScreenNameResId(): Int =
        R.string.label_biography
    override fun isCenterOffsetAnimation(): Boolean = false

    /**
     * Reads the arguments on first access, so it must not be touched before the fragment has
     * arguments, or requireArguments throws.
     */
    private val item by lazy(LazyThreadSafetyMode.NONE) {
        BiographyDorveRenDetailFragmentArgs.fromBundle(requireArguments()).item
    }

    /**
     * ViewModelProvider returns the instance already held in this fragment's store, so the factory
     * runs only when none exists and the item captured then stays fixed.
     */
    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies ends up as a null view model.
                val created = runCatching {
                    val directKodein = kodein.direct
                    // Any failure here, including the cast when a different class is requested, is
                    // rethrown as IllegalArgumentException with the original cause attached.
                    modelClass.cast(
                        BiographyDorveRenDetailViewModel(
                            item,
                            directKodein.instance(),
                            directKodein.instance(),
                            directKodein.instance()
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(this, factory)[BiographyDorveRenDetailViewModel::class.java]
    }

    // Picks an image from the device and shares it.
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) handleSelectedImage(uri)
    }

    // Takes a preview photo with the camera and shares it.
    private val takePhotoPreview = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) handleCapturedImage(bitmap)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = (content {
        // collectAsState with no initial value is only defined on StateFlow, so each of these
        // three values starts from the flow's current value and recomposes on every change.
        val uiState by viewModel.uiState.collectAsState()
        val bikeImageUrl by viewModel.bikeImageUrl.collectAsState()
        val bikeNickname by viewModel.bikeNickname.collectAsState()
        // Being saveable, an open sheet stays open after a configuration change.
        val showShareSheet = rememberSaveable { mutableStateOf(false) }

        DriveTheme {
            // Retry re-runs onScreenStarted, the same call onViewCreated makes, so whatever
            // loading it starts must tolerate being repeated.
            BiographyDorveRenDetailScreen(
                item = item,
                uiState = uiState,
                bikeImageUrl = bikeImageUrl,
                bikeNickname = bikeNickname,
                onBackClick = { popBackStackWithRestoreMapCondition() },
                onPlayClick = { navigateTo(BiographyDorveRenDetailFragmentDirections.toBiographyDorveRenPlay(item)) },
                onShareClick = { showShareSheet.value = true },
                onEditClick = { navigateTo(BiographyDorveRenDetailFragmentDirections.toBiographyEdit(item)) },
                onRetryClick = viewModel::onScreenStarted
            )
            // Every option clears the flag before it acts, so the sheet is already closed when the
            // camera, the picker or the share flow comes back.
            if (showShareSheet.value) {
                BiographyDorveRenShareSheet(
                    onDismiss = { showShareSheet.value = false },
                    onShareText = {
                        showShareSheet.value = false
                        shareDorveRenText(item, viewModel.getShareHeader())
                    },
                    onTakePhoto = {
                        showShareSheet.value = false
                        takePhotoPreview.launch(null)
                    },
                    onPickImage = {
                        showShareSheet.value = false
                        pickMedia.launch(PickVisualMediaRequest())
                    },
                    onShareMapImage = {
                        showShareSheet.value = false
                        viewModel.captureMapSnapshot { bitmap ->
                            shareDorveRenImage(bitmap, item, viewModel.getShareHeader(), includeMapCopyright = true)
                        }
                    }
                )
            }
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onScreenViewCreated()
        viewModel.onScreenStarted()
        // If the view is already laid out with no layout pending, the map is reported ready at
        // once. Otherwise the report waits for the first layout change, so onMapViewReady runs
        // once for each created view.
        if (view.isLaidOut && !view.isLayoutRequested) viewModel.onMapViewReady()
        else view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself first, so later layout passes do not report the map
                // ready again.
                v.removeOnLayoutChangeListener(this)
                viewModel.onMapViewReady()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onViewDestroyed()
    }

    /**
     * User photos are shared with includeMapCopyright false; only the map snapshot gets the map's copyright.
     */
    private fun handleCapturedImage(bitmap: android.graphics.Bitmap) {
        // TakePicturePreview delivers a small preview bitmap rather than a full-size photo, so
        // that is the image that gets shared.
        shareDorveRenImage(bitmap, item, viewModel.getShareHeader(), includeMapCopyright = false)
    }

    private fun handleSelectedImage(uri: Uri) {
        try {
            val contentResolver: ContentResolver? = requireContext().contentResolver
            val decoded: Bitmap? = if (contentResolver != null) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))
            } else {
                null
            }
            // If there is no resolver or nothing is decoded, nothing is shared and no message is
            // shown.
            decoded?.also { bitmap ->
                shareDorveRenImage(bitmap, item, viewModel.getShareHeader(), includeMapCopyright = false)
            }
        } catch (e: Exception) {
            // This catches failures from decoding and from sharing alike. When the view is already
            // gone, view is null and no snackbar appears.
            view?.snack(R.string.share_error_message)
        }
    }
}
