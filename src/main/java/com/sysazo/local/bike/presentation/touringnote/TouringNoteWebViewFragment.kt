/*
 * Shows a touring note web page in a WebViewLayout, picking the page URL and toolbar title from
 * the mode passed in the navigation arguments. onCreateView builds the binding and both view
 * models, then starts loading the page. A back press goes to the web view first, and the screen
 * closes only when the web view does not use it. In SELF mode every close path goes through a
 * confirmation dialog, while PUBLIC closes at once. The screen is held in portrait while the view
 * exists.
 */
package com.sysazo.local.bike.presentation.touringnote

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.infra.net.url.RedirectWebUrls
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.touringnote.TouringNoteMode.PUBLIC
import com.sysazo.local.bike.presentation.touringnote.TouringNoteMode.SELF
import com.sysazo.local.bike.presentation.webview.AbstractWebViewFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel

import app.databinding.TouringNoteWebViewBinding

import kotlin.LazyThreadSafetyMode.NONE

import org.kodein.di.direct

import app.util8.getArgumentsOrEmpty
import app.util8.showMaterialDialog as showDefaultDialog

class TouringNoteWebViewFragment : AbstractWebViewFragment(),
    ToolbarNavigator {

    /**
     * Set in onCreateView from the binding; while it is null, loadUrl and back handling skip the
     * web view.
     */
    private var webViewLayout: WebViewLayout? = null
    /**
     * Read once from the navigation arguments and fixed for the fragment's life; NONE skips lazy's
     * locking.
     */
    private val mode: TouringNoteMode by lazy(NONE) {
        TouringNoteWebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).mode
    }
    override fun getScreenNameResId(): Int = R.string.label_touring_note_web_view
    /**
     * Built by a fragment-scoped provider with this fragment as the toolbar navigator; a failed
     * cast is rethrown as IllegalArgumentException.
     */
    private val viewModel: TouringNoteWebViewViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    kodein.direct
                    modelClass.cast(TouringNoteWebViewViewModel(this@TouringNoteWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        ViewModelProvider(this, factory)[TouringNoteWebViewViewModel::class.java]
    }
    private var binding: TouringNoteWebViewBinding? = null
    private var closeConfirmDialog: MaterialDialog? = null

    /**
     * If the web view uses the back step, nothing more happens; otherwise the screen closes, after
     * confirmation in SELF mode.
     */
    override fun backPage() {
        webViewLayout?.takeIf { it.onBackPressed() } ?: confirmCloseIfNeeded { findNavController().popBackStack() }
    }

    /**
     * Nothing happens unless the activity is a RootActivity with a nav host child and the URL maps
     * to a device action.
     */
    override fun execDeviceAction(url: String) {
        (activity as? RootActivity)?.getNavHostChildFragment()?.let { fragment ->
            DeviceActionAnalyzer.createDeviceActionItem(url)?.invoke(
                fragment,
                mapStateController
            )
        }
    }

    /**
     * Posting defers the load to the layout's message queue, so it runs once the layout is
     * attached; with no layout the URL is dropped.
     */
    override fun loadUrl(url: String?) {
        webViewLayout?.let { layout ->
            layout.post { layout.load(url) }
        }
    }

    /**
     * True means the press was handled here; PUBLIC returns false so the caller handles it, and
     * SELF returns true while the dialog decides.
     */
    override fun onBackPressed(): Boolean {
        when (webViewLayout?.onBackPressed()) {
            true -> return true
            else -> {
                when (mode) {
                    PUBLIC -> return false
                    SELF -> {
                        confirmCloseIfNeeded {
                            findNavController().popBackStack()
                        }
                        return true
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is kept while the binding exists, so it is handed back as is.
        this.binding?.let { return it.root }
        val binding = TouringNoteWebViewBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        viewModel.title.set(getString(titleResId))
        this.binding = binding
        val webViewLayoutViewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@TouringNoteWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // Scoped to this fragment, so a rebuilt view gets the same WebViewLayoutViewModel back.
        webViewLayoutViewModel =
            ViewModelProvider(this, webViewLayoutViewModelFactory)[WebViewLayoutViewModel::class.java]
        webViewLayout = binding.webViewLayout
        webViewLayout?.let { layout ->
            layout.initLayout(
                webViewLayoutViewModel,
                appUrls.baseUrl,
                requestHeader,
                fileSelect = { intent ->
                    openFileChooser(layout, intent)
                }
            )
            // Makes the layout's lifecycle callbacks follow the view rather than the fragment.
            viewLifecycleOwner.lifecycle.addObserver(layout)
        }
        // Must come after webViewLayout is assigned, or loadUrl would find no layout and skip the
        // load.
        loadUrl(touringNoteUrl)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        // Closes a dialog left open so it does not outlive the view, and clears the reference so
        // confirmCloseIfNeeded builds a new one.
        closeConfirmDialog?.dismiss()
        closeConfirmDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_close -> {
                confirmCloseIfNeeded { findNavController().popBackStack() }
            }
        }
    }

    /**
     * Title changes are ignored; the toolbar keeps the title set from titleResId in onCreateView.
     */
    override fun setTitle(title: String) = Unit

    private val titleResId
        get() = when (mode) {
            SELF -> R.string.other_top_touring_note
            PUBLIC -> R.string.other_top_public_touring_note
        }

    /**
     * Both pages are built on appUrls.baseUrl, the same base that initLayout receives.
     */
    private val touringNoteUrl
        get() = when (mode) {
            SELF -> RedirectWebUrls.TOURING_LOGS.createUrl(appUrls.baseUrl)
            PUBLIC -> RedirectWebUrls.PUBLISHED_TOURING_NOTES.createUrl(appUrls.baseUrl)
        }

    private fun confirmCloseIfNeeded(onConfirmed: () -> Unit) {
        // Only SELF asks for confirmation; PUBLIC runs the action at once.
        if (mode != SELF) {
            onConfirmed()
            return
        }
        // A dialog already on screen stops a second one, so repeated presses give only one dialog.
        closeConfirmDialog?.takeIf { it.isShowing }?.let { return }
        closeConfirmDialog = showDefaultDialog(true) {
            content(R.string.touring_note_close_alert_message)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                if (isAdded) {
                    onConfirmed()
                }
            }
            negativeText(R.string.cancel)
        }
    }

}
