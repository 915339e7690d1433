/*
 * Shows the user-location setting screen as a web page inside a WebViewLayout and connects it to
 * native navigation. onCreateView builds both view models with fragment-scoped factories and sets
 * up the web layout. It then loads a setting URL built from stored item ids and the saved user
 * location. Back presses go to the web layout first and then up the nav graph. The store menu item
 * and the store device action both open the store screen, while other recognized device actions
 * run against the host's child fragment and map state controller.
 */
package com.sysazo.local.bike.presentation.userlocaiton.setting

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
import com.sysazo.local.bike.infra.net.url.UserLocationUrls
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.webview.AbstractWebViewFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.OpenUserLocationMarkerStoreDeviceActionItem
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.databinding.UserLocationSettingBindingBase as FragmentUserLocationSettingBinding
import app.util8.configureDialogTheme
import org.kodein.di.generic.instance
import app.bike.badge.InAppReviewHelper
import app.userlocation.listItemIds

/**
 * 位置情報登録 設定画面
 */
class UserLocationSettingFragment : AbstractWebViewFragment(), ToolbarNavigator {

    // View model created through a factory bound to this fragment
    private val viewModel: UserLocationSettingViewModel by lazy {
        // modelClass.cast throws when the requested class cannot hold the setting view model; that
        // failure is rethrown as IllegalArgumentException with the cause kept.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching { modelClass.cast(UserLocationSettingViewModel(this@UserLocationSettingFragment)) }
                    .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // Scoped to this fragment's ViewModelStore, so the same instance is returned until the
        // fragment is finally destroyed.
        ViewModelProvider(this, factory)[UserLocationSettingViewModel::class]
    }

    /**
     * Assigned only in onCreateView, so loadUrl or backPage called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewLayout: WebViewLayout

    // < [Override] -------------------------------------------------------------------------------

    public override fun loadUrl(url: String?) {
        // Posting defers loading until the view's queue runs, which matters because loadSettingUrl
        // is called from onCreateView before the view is attached.
        webViewLayout.post { webViewLayout.load(url) }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentUserLocationSettingBinding.inflate(
            inflater, container, false
        ).apply {
            // Binds the toolbar view model so layout expressions can read its title, which
            // setTitle updates.
            setViewModel(this@UserLocationSettingFragment.viewModel)
            val webViewLayoutViewModelFactory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching { modelClass.cast(WebViewLayoutViewModel(this@UserLocationSettingFragment)) }
                        .getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
            // The web layout view model is stored in the fragment's own store, so it lives as long
            // as the fragment and not just its view.
            this@UserLocationSettingFragment.webViewLayoutViewModel = ViewModelProvider(
                viewModelStore, webViewLayoutViewModelFactory, defaultViewModelCreationExtras
            )[WebViewLayoutViewModel::class]
            webViewLayout = this.webView
            webViewLayout.initLayout(webViewLayoutViewModel, appUrls.baseUrl, requestHeader) { openFileChooser(webViewLayout, it) }
            // Tying the layout to the view lifecycle lets it react to the view's start, stop and
            // destroy events.
            viewLifecycleOwner.lifecycle.addObserver(webViewLayout)
            loadSettingUrl()
        }.root
    }

    public override fun backPage() {
        // Native navigation happens only when the web layout reports it did not consume the back
        // press.
        if (!webViewLayout.onBackPressed()) {
            findNavController().navigateUp()
        }
    }

    public override fun getScreenNameResId(): Int = R.string.label_user_location_setting

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    override fun execDeviceAction(url: String) {
        (activity as? RootActivity)?.navHostChildFragment?.let {
            // Unrecognized URLs yield null, so nothing runs for them.
            DeviceActionAnalyzer.createDeviceActionItem(url)?.run {
                // The store action is handled here by navigation instead of invoking the item
                // itself.
                if (this is OpenUserLocationMarkerStoreDeviceActionItem) {
                    findNavController().navigate(UserLocationSettingFragmentDirections.toUserLocationStore())
                } else {
                    invoke(it, mapStateController)
                }
            }
        }
    }

    override fun selectedMenuItem(menuId: Int) {
        // Any other menu id is ignored.
        if (menuId == R.id.menu_action_store) {
            findNavController().navigate(UserLocationSettingFragmentDirections.toUserLocationStore())
        }
    }

    private fun loadSettingUrl() {
        // Resolved through Kodein on first access of the delegate, each time this method runs.
        val mapSettingUseCase: MapSettingUseCase by instance()
        val itemIds = listItemIds(requireContext())
        val userLocation = mapSettingUseCase.userLocation
        loadUrl(UserLocationUrls.createSettingUrl(appUrls.baseUrl, itemIds, userLocation))
    }

    /**
     * The dialog can only be closed with its buttons, and only the positive one requests the
     * in-app review.
     */
    fun showReview() {
        MaterialDialog.Builder(requireContext())
            .apply { configureDialogTheme() }
            .title(R.string.user_location_review_title)
            .content(R.string.user_location_review_message)
            .negativeText(R.string.user_location_review_no)
            .positiveText(R.string.user_location_review_yes)
            .onPositive { _, _ ->
                InAppReviewHelper.request(requireActivity())
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .show()
    }
}
