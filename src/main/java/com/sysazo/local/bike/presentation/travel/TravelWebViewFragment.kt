/*
 * Hosts the travel web pages in a web view layout and loads either the URL passed in the
 * navigation arguments or a travel top page built from the area argument or the map's selected
 * spot. The fragment is the navigator for its view model and listens for page changes and rally
 * sync completion. When a rally detail page is shown, the view model is asked to confirm syncing
 * rally data for that URL. A finished sync shows a snackbar and reloads the page. Back handling
 * asks the layout first and pops the navigation back stack only when the layout does not take the
 * event.
 */
package com.sysazo.local.bike.presentation.travel

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.infra.net.url.TravelUrls
import com.sysazo.local.bike.presentation.travel.layout.TravelWebViewLayout
import com.sysazo.local.bike.presentation.webview.AbstractWebViewFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import app.checkin.rally.CheckInRallySync as CheckInRallyManager
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import app.databinding.TravelWebViewBinding
import androidx.navigation.fragment.NavHostFragment
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty
import app.util8.snack

class TravelWebViewFragment : AbstractWebViewFragment(), TravelWebViewNavigator,
    TravelWebViewLayout.OnChangedWebPageListener, CheckInRallyManager.OnSyncCompleteListener {

    /**
     * Built on first access, not at construction. Any failure while building or casting is
     * rethrown as IllegalArgumentException with the cause attached.
     */
    private val viewModel: TravelWebViewViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    val directKodein = direct
                    // The rally manager's sync listener is pointed at this fragment while the view
                    // model is built, so onCompleteSync reaches this instance.
                    modelClass.cast(
                        TravelWebViewViewModel(
                            navigator = this@TravelWebViewFragment,
                            checkInRallyManager = checkInRallyManager.apply { syncListener = this@TravelWebViewFragment },
                            travelInfoUseCase = directKodein.instance<TravelInfoUseCase>(),
                            memberUseCase = directKodein.instance<MemberUseCase>(),
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[TravelWebViewViewModel::class.java]
    }

    private val checkInRallyManager: CheckInRallyManager by instance()

    /**
     * Stays null until onCreateView runs, so every use goes through a safe call.
     */
    private var travelWebViewLayout: TravelWebViewLayout? = null

    /**
     * Kept across view recreation, so later onCreateView calls return the same root without
     * setting up the layout again.
     */
    private var binding: TravelWebViewBinding? = null

    private fun setScreenOrientation() {
        // Recomputed on view creation and on every configuration change, so the binding follows
        // rotation.
        viewModel.isPortrait.set(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setScreenOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenOrientation()
    }

    override fun getScreenNameResId(): Int = R.string.label_travel_top

    override fun onBackPage() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onBackPressed(): Boolean {
        // Returns false while no layout exists, which leaves back handling to the caller.
        return travelWebViewLayout?.onBackPressed() ?: false
    }

    /**
     * A shown page with a null URL does nothing. Hiding the detail page clears the toolbar menu.
     */
    override fun onShowedRallyDetail(isShowed: Boolean, url: String?) {
        if (isShowed) {
            if (url != null) {
                viewModel.confirmRallyDataSyncFromUrl(url)
            }
        } else {
            binding?.toolbar?.toolbar?.menu?.clear()
        }
    }

    override fun showConfirmRallyDataSync(accept: () -> Unit) {
        // No dialog appears while the fragment has no context. The accept callback runs only from
        // the positive button.
        context?.let { context ->
            MaterialDialog.Builder(context)
                .apply { configureDialogTheme() }
                .title(R.string.travel_web_view_confirm_sync_rally_data_title)
                .content(R.string.travel_web_view_confirm_sync_rally_data_message)
                .positiveText(R.string.ok)
                .onPositive { _, _ ->
                    accept()
                }
                .negativeText(R.string.cancel)
                .build()
                .show()
        }
    }

    override fun showSnackMessage(resId: Int) {
        view?.snack(resId)
    }

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    override fun onCompleteSync(messageResId: Int) {
        // The snackbar is skipped when the fragment is detached, but the reload still runs.
        if (isAdded) {
            view?.snack(messageResId)
        }
        travelWebViewLayout?.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On reuse the early return skips the layout setup and the URL load below, so the page
        // state is kept.
        binding?.let {
            return it.root
        }
        binding = TravelWebViewBinding.inflate(inflater, container, false).apply {
            viewModel = this@TravelWebViewFragment.viewModel
        }
        webViewLayoutViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@TravelWebViewFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[WebViewLayoutViewModel::class.java]
        travelWebViewLayout = binding?.webViewLayout
        travelWebViewLayout?.apply {
            // Sets the layout up with the base URL and request headers. File chooser intents from
            // the page go to openFileChooser.
            initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader) { intent ->
                openFileChooser(this, intent)
            }
            setListener(this@TravelWebViewFragment)
            // Ties the layout to the view lifecycle rather than the fragment lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }

        val url = TravelWebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).url
        // A non-empty URL argument wins. Otherwise the travel top page is built.
        if (!url.isNullOrEmpty()) {
            loadUrl(url)
        } else {
            // Without a URL, open the travel top page for the given area or the selected spot's position
            val mapStateController: MapController by instance()
            // If a spot is selected and area is "X", only province=X is sent. If area is empty,
            // lat and lon of the spot are sent. If no spot is selected, the parameters are null
            // whatever the area is.
            val province = TravelWebViewFragmentArgs.fromBundle(getArgumentsOrEmpty()).area
            loadUrl(
                TravelUrls.TRAVEL_TOP.createUrl(appUrls.baseUrl,
                    mapStateController.getSelectedSpotInfo()?.location?.let { location ->
                        if (province.isNullOrEmpty()) {
                            mapOf(
                                "lat" to location.latitude.toString(),
                                "lon" to location.longitude.toString()
                            )
                        } else {
                            mapOf(
                                "province" to province
                            )
                        }
                    })
            )
        }
        return binding?.root
    }

    /**
     * Pops the navigation stack only when the layout does not consume the back step. Nothing
     * happens while the layout is null.
     */
    override fun backPage() {
        travelWebViewLayout?.let { webViewLayout ->
            if (!webViewLayout.onBackPressed()) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    fun entryRally() {
        showSnackMessage(R.string.travel_web_view_rally_close_message)
    }

    override fun loadUrl(url: String?) {
        travelWebViewLayout?.let { webViewLayout ->
            webViewLayout.post {
                webViewLayout.load(url)
            }
        }
    }

    /**
     * Nothing happens when the activity is not a RootActivity, when it has no current fragment, or
     * when the URL does not map to a device action.
     */
    override fun execDeviceAction(url: String) {
        (activity as? RootActivity)?.getCurrentFragment()?.let { parentFragment ->
            DeviceActionAnalyzer.createDeviceActionItem(url)?.let { deviceAction ->
                deviceAction(parentFragment, mapStateController)
            }
        }
    }
}
