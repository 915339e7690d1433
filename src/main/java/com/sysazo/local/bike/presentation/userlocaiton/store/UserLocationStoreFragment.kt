/*
 * Shows the user-location store as a web page and links it to native actions. A lazily built
 * UserLocationStoreViewModel gets the item directory, three injected dependencies and this
 * fragment as its navigator, so it can call the methods here. onCreateView binds that view model,
 * sets up the web view layout and loads the store URL. Device-action URLs become action items:
 * downloads go to the view model, and all others run against the activity's nav host.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store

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
import app.databinding.UserLocationStoreBinding as FragmentUserLocationStoreBinding
import com.sysazo.local.bike.infra.net.url.UserLocationUrls
import com.sysazo.local.bike.presentation.webview.AbstractWebViewFragment
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.UserLocationDownloadDeviceActionItem
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase

import org.kodein.di.direct
import org.kodein.di.generic.instance

import app.bike.badge.InAppReviewHelper

import app.util8.configureDialogTheme
import app.util8.snack

import app.userlocation.findUserLocationItem
import app.userlocation.listItemIds
import app.userlocation.userLocationDir

class UserLocationStoreFragment : AbstractWebViewFragment(), UserLocationStoreNavigator {

    override fun getScreenNameResId(): Int =
        R.string.label_user_location_store

    /**
     * Created on first access, which happens in onCreateView, so requireContext there needs the
     * fragment to be attached.
     */
    private val viewModel: UserLocationStoreViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure, including a cast error when a class other than
                // UserLocationStoreViewModel is requested, is rethrown as IllegalArgumentException
                // with the cause attached.
                return runCatching {
                    val directKodein = kodein.direct
                    val directory = userLocationDir(requireContext())
                    modelClass.cast(
                        UserLocationStoreViewModel(
                            directory,
                            directKodein.instance(),
                            directKodein.instance(),
                            directKodein.instance(),
                            this@UserLocationStoreFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        ViewModelProvider(this, factory).get(UserLocationStoreViewModel::class.java)
    }

    private lateinit var webViewLayout: WebViewLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = FragmentUserLocationStoreBinding.inflate(
            inflater,
            container,
            false
        )
        view.setViewModel(viewModel)

        // The inherited webViewLayoutViewModel must be assigned before initLayout below, which
        // receives it.
        webViewLayoutViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(WebViewLayoutViewModel(this@UserLocationStoreFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }).get(WebViewLayoutViewModel::class.java)
        webViewLayout = view.webView
        // Requests go against the app's base URL with the shared request header, and file chooser
        // intents from the page are passed to openFileChooser with this layout.
        webViewLayout.initLayout(
            webViewLayoutViewModel,
            appUrls.baseUrl,
            requestHeader
        ) { intent ->
            openFileChooser(webViewLayout, intent)
        }
        // The layout follows the view's lifecycle events rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(webViewLayout)

        loadStoreUrl()

        return view.root
    }

    /**
     * Returns the view model's downloading flag, so the back result depends on whether a download
     * is running.
     */
    override fun onBackPressed(): Boolean = viewModel.isDownloading.get()

    override fun loadUrl(url: String?) {
        // Posting defers the load to the layout's message queue instead of running it immediately.
        webViewLayout.post {
            webViewLayout.load(url)
        }
    }

    override fun backPage() {
        when {
            // On the store list page, back leaves this screen
            webViewLayout.currentPageUrl?.contains("webview/icon/store/list") == true ->
                findNavController().navigateUp()
            // When the layout reports that it handled the back press, the store page is reloaded;
            // otherwise the screen is left.
            webViewLayout.onBackPressed() -> loadStoreUrl()
            else -> findNavController().navigateUp()
        }
    }

    override fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    override fun execDeviceAction(url: String) {
        // Without a RootActivity host or a nav host child fragment, the action is dropped.
        val navHost = (activity as? RootActivity)?.navHostChildFragment ?: return
        // URLs that yield no action item are ignored.
        DeviceActionAnalyzer.createDeviceActionItem(url)?.let { action ->
            when (action) {
                is UserLocationDownloadDeviceActionItem -> viewModel.download(action.itemId)
                else -> action(navHost, mapStateController)
            }
        }
    }

    /**
     * True only when findUserLocationItem returns a non-null item for this id.
     */
    override fun validateItem(itemId: String): Boolean {
        return findUserLocationItem(requireContext(), itemId) != null
    }

    /**
     * The dialog cannot be dismissed by cancel or by an outside touch, so the user must pick an
     * answer, and only the positive one requests an in-app review.
     */
    override fun showReview() {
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

    override fun snack(
        messageResId: Int,
        length: Int,
        buttonNameRes: Int?,
        action: View.OnClickListener?
    ) {
        view.snack(
            messageResId,
            length,
            buttonNameRes,
            action
        )
    }

    override fun exitPage() {
        findNavController().navigateUp()
    }

    /**
     * The use case is resolved on each call, and the item id list and user location setting are
     * read fresh, so a reload reflects the current state.
     */
    private fun loadStoreUrl() {
        val mapSettingUseCase: MapSettingUseCase by instance()
        loadUrl(
            UserLocationUrls.createStoreUrl(
                appUrls.baseUrl,
                listItemIds(requireContext()),
                mapSettingUseCase.userLocation
            )
        )
    }

    /**
     * Only the account setting item is handled; any other menu id does nothing.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_account_setting -> {
                findNavController().navigate(
                    UserLocationStoreFragmentDirections.toUserLocationSetting()
                )
            }
        }
    }

}
