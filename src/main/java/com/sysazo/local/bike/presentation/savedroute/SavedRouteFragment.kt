/*
 * Hosts the saved-route screen as Compose content, handing two view models to SavedRouteScreen and
 * turning their event flows into navigation, snackbars, share sheets and dialogs. Both view models
 * are created lazily through ViewModelProvider with factories that pull constructor arguments from
 * kodein, so they are scoped to this fragment. Before most navigations away,
 * isRefreshMyRouteOnResume is set; onResume consumes it to reload the my-route list once on
 * return. Navigation results keyed by strings are observed in onViewCreated to confirm changes and
 * drop deleted routes.
 */
package com.sysazo.local.bike.presentation.savedroute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyDataType
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel
import com.sysazo.local.bike.presentation.savedroute.compose.SavedRouteScreen
import com.sysazo.local.bike.usecase.MyDataUseCase

import app.databinding.MyDataTypeBinding as DialogExLanraZoPromoteBinding

import kotlinx.coroutines.flow.onEach

import org.kodein.di.direct
import org.kodein.di.generic.instance

import app.drive.theme.DriveTheme

import androidx.fragment.compose.content

import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.observeNavResultChanged as observeNavResult
import app.util8.popBackStackInternal
import app.util8.shareText
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.util8.configureDialogTheme as theme

class SavedRouteFragment : DiFragment() {

    private val myDataUseCase: MyDataUseCase by instance()
    /**
     * Lazy so the first access, from the Compose content or observeEvent, comes after kodein is
     * available; ViewModelProvider returns the stored instance for this fragment and only calls
     * the factory when none exists yet.
     */
    internal val myRouteViewModel: MyRouteViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies or casting surfaces as the cause of the
                // IllegalArgumentException below.
                val viewModel = runCatching {
                    val direct = kodein.direct
                    // Each instance() call is resolved from the type of the matching constructor
                    // parameter; cast throws if the requested class is not MyRouteViewModel, which
                    // the getOrElse below rethrows.
                    modelClass.cast(MyRouteViewModel(direct.instance(), direct.instance()))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return viewModel
            }
        }
        ViewModelProvider(this, factory)[MyRouteViewModel::class.java]
    }
    /**
     * Same factory pattern as above, but the constructor takes three kodein-resolved dependencies.
     */
    internal val favoriteRouteViewModel: FavoriteRouteViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = runCatching {
                    val direct = kodein.direct
                    modelClass.cast(FavoriteRouteViewModel(direct.instance(), direct.instance(), direct.instance()))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return viewModel
            }
        }
        ViewModelProvider(this, factory)[FavoriteRouteViewModel::class.java]
    }

    /**
     * One-shot flag: set when leaving for a screen that may change saved routes, cleared and acted
     * on in onResume.
     */
    private var isRefreshMyRouteOnResume = false

    @StringRes
    override fun getScreenNameResId(): Int =
        R.string.saved_route_title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            DriveTheme {
                SavedRouteScreen(
                    myRouteViewModel = myRouteViewModel,
                    favoriteRouteViewModel = favoriteRouteViewModel,
                    onBackClick = {
                        popBackStackInternal()
                    },
                    onRouteEditClick = { route ->
                        isRefreshMyRouteOnResume = true
                        findNavController().navigate(SavedRouteFragmentDirections.toMyRouteEdit(route))
                    }
                )
            }
        }

    override fun onResume() {
        super.onResume()
        // Cleared before refreshing, so returning from edit refreshes once and a later resume,
        // such as from the background, does nothing.
        if (!isRefreshMyRouteOnResume) return
        isRefreshMyRouteOnResume = false

        myRouteViewModel.refreshMyRoute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both registrations run on every view creation, so a recreated view gets fresh observers.
        observeNavResult()
        observeEvent()
    }

    private fun observeEvent() {
        // Each collector is bound to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        myRouteViewModel.showRouteResultEvent.onEach {
            isRefreshMyRouteOnResume = true
            navigateTo(SavedRouteFragmentDirections.toRouteSearchResult(it))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        myRouteViewModel.showRouteEditEvent.onEach {
            isRefreshMyRouteOnResume = true
            navigateTo(SavedRouteFragmentDirections.toRouteSearchTop().setDesignatedRouteSpotData(it))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        myRouteViewModel.showSnackEvent.onEach {
            // view is nullable here; if the view is already gone the snackbar is skipped.
            view?.snack(it)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        myRouteViewModel.showLimitEvent.onEach {
            // The when has no else branch, so any limit code other than the two constants shows
            // nothing.
            when (it) {
                LIMIT_CODE_FOLDER -> showExMyFolderPromoteDialog()
                LIMIT_CODE_MAX_FOLDER -> showMaxFolderAlertDialog()
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        myRouteViewModel.showLoginEvent.onEach {
            isRefreshMyRouteOnResume = true
            navigateTo(SavedRouteFragmentDirections.toMember())
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // The event destructures into name and URL, which fill the two format arguments of a
        // single share string.
        myRouteViewModel.showShareLinkEvent.onEach { (myRouteName, sharedUrl) ->
            shareText(
                getString(R.string.riders_route_share_dialog_share_link_value, myRouteName, sharedUrl),
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // FavoriteRoute
        favoriteRouteViewModel.showRouteResultEvent.onEach {
            // A favorite-route result still sets the my-route flag, so the my-route list reloads
            // when this screen resumes.
            isRefreshMyRouteOnResume = true
            navigateTo(SavedRouteFragmentDirections.toRouteSearchResult(it))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        favoriteRouteViewModel.showSnackEvent.onEach {
            view?.snack(it)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        favoriteRouteViewModel.showShareLinkEvent.onEach { (title, url) ->
            shareText(
                getString(R.string.riders_route_share_dialog_share_link_value, title, url),
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun observeNavResult() {
        // Snackbars here are anchored to the activity window's decor view; if the fragment has no
        // activity, nothing is shown.
        observeNavResult<MyRoute>("NAV_RESULT_EDITED_DATA") {
            activity?.window?.decorView?.snack(R.string.change_complete)
        }
        observeNavResult<Boolean>("NAV_RESULT_REGISTERED_AS_NEW") {
            activity?.window?.decorView?.snack(R.string.change_complete)
        }
        // The deleted route goes to the view model for a local update; no refresh flag is
        // involved.
        observeNavResult<MyRoute>("NAV_RESULT_DELETED_DATA") { result ->
            myRouteViewModel.onDeletedData(result)
            activity?.window?.decorView?.snack(R.string.myroute_unregistered)
        }
    }

    private fun showExMyFolderPromoteDialog() {
        // Guards requireContext, which would throw if the event arrived while the fragment is
        // detached.
        if (!isAdded) return

        val inflater = LayoutInflater.from(requireContext())
        // Inflated with no parent and not attached, because the dialog takes the root view as its
        // custom view.
        val binding =
            DialogExLanraZoPromoteBinding
                .inflate(inflater, null, false)
                .apply {
                    dataType = MyDataType.FOLDER
                    total = 20
                    // Only position comes from the use case; total and count are fixed literals.
                    position = myDataUseCase.getExLanraZoMaxCount()
                    count = 200
                }

        // The true argument to customView asks MaterialDialogs to wrap the custom view in a scroll
        // view.
        MaterialDialog.Builder(requireContext())
            .apply { theme() }
            .customView(binding.root, true)
            .negativeText(R.string.close)
            .positiveText(R.string.my_data_limit_dialog_positive_button)
            .onPositive { _, _ ->
                val direction =
                    SavedRouteFragmentDirections
                        .toMemberCourseIntroductionPage()
                        .setCourseType(MemberCoursePageType.PLUS)
                        .setInductionType(MemberPageInductionType.EX_MY_SPOT)
                // Unlike the other navigations, this one leaves the refresh flag untouched.
                navigateTo(direction)
            }
            .build()
            .show()
    }

    private fun showMaxFolderAlertDialog() {
        showDefaultDialog(true) {
            title(R.string.my_folder_max_count_title)
            content(R.string.my_folder_max_count_message)
            positiveText(R.string.ok)
        }
    }

    companion object {
        /**
         * Compared as strings against values emitted by showLimitEvent.
         */
        private const val LIMIT_CODE_FOLDER = "I001"
        private const val LIMIT_CODE_MAX_FOLDER = "I002"
    }
}
