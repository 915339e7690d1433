/*
 * Runs the permission step of the introduction. An event from the page view model starts a chain
 * that asks for location permission, then notification permission, and then marks the introduction
 * as seen through the activity view model. Only the latest RxPermissions request is kept, in
 * permissionLauncher; it is disposed before each new request and when the view is destroyed.
 * settingsLauncher re-enters the chain at the notification step when an activity started through
 * it returns. The view is rebuilt in place on configuration changes.
 */
package com.sysazo.local.bike.introduction.page

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.databinding.IntroductionFragmentBinding
import com.sysazo.local.bike.presentation.DiFragment
import io.reactivex.internal.observers.LambdaObserver
import app.introduction.IntroductionPermissionViewModel
import app.introduction.IntroductionViewModelFactory2
import app.introduction.LocationPermissionLambda
import app.introduction.PermissionRequestType
import kotlinx.coroutines.flow.onEach
import app.bike.intro.IntroductionViewModel as IntroductionActivityViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util8.disposeIfNotDisposed
import app.util8.launchInRepeatOnLifecycle
import app.util8.clearRecyclerAdapters
import app.util8.disposeComposeViews
import app.util8.requestLocationPermission
import app.util8.requestNotificationPermission

/**
 * イントロダクションパーミッション画面
 */
class IntroductionPermissionPageFragment : DiFragment() {
    override fun getScreenNameResId(): Int = R.string.label_first_boot_app_permission

    val baseViewModel by activityViewModels<IntroductionActivityViewModel>()
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            IntroductionViewModelFactory2(this, this)
        )[IntroductionPermissionViewModel::class.java]
    }

    /**
     * Holds the observer of the latest RxPermissions request. It is null before the first request
     * and after onDestroyView.
     */
    private var permissionLauncher: LambdaObserver<Boolean>? = null
    /**
     * registerForActivityResult is called during initialization, before the fragment starts. The
     * result itself is ignored: any return goes on to the notification check.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        checkNotificationPermission()
    }

    /**
     * On API levels below 33 the request is skipped and the introduction is marked seen directly.
     * From 33 on, the runtime request is made, and the lambda passed to
     * requestNotificationPermission marks it seen.
     */
    fun checkNotificationPermission() {
        // 通知権限の要求はAndroid 13以降のみ必要
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            baseViewModel.markIntroductionSeen()
            return
        }
        // The previous request's observer is disposed before it is replaced, so the field holds at
        // most one subscription.
        permissionLauncher?.disposeIfNotDisposed()
        permissionLauncher = RxPermissions(requireActivity()).requestNotificationPermission(requireActivity()) {
            baseViewModel.markIntroductionSeen()
        }
    }

    fun checkLocationPermission() {
        permissionLauncher?.disposeIfNotDisposed()
        // The location step leads to the notification step: the lambda given to
        // requestLocationPermission continues with checkNotificationPermission.
        permissionLauncher = RxPermissions(requireActivity()).requestLocationPermission(requireActivity()) {
            checkNotificationPermission()
        }
    }

    /**
     * Example: LOCATION runs the location request, then the notification request, then
     * markIntroductionSeen; NOTIFICATION starts at the notification request and skips location.
     */
    fun handlePermissionState(permissionRequestType: PermissionRequestType) {
        when (permissionRequestType) {
            PermissionRequestType.LOCATION -> checkLocationPermission()
            PermissionRequestType.NOTIFICATION -> checkNotificationPermission()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        view.disposeComposeViews()
        view.clearRecyclerAdapters()

        (view as ViewGroup).removeAllViews()

        // Rebinding only needs to set the view model, since this layout has no other setup in
        // onCreateView.
        IntroductionFragmentBinding.inflate(
            layoutInflater, view as ViewGroup, true
        ).viewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = IntroductionFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field is cleared so a later view starts without the old observer.
        permissionLauncher?.disposeIfNotDisposed()
        permissionLauncher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted request is handed to a new LocationPermissionLambda built with this
        // fragment.
        viewModel.requestPermissionFlow
            .onEach { LocationPermissionLambda(this)(it) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)

        // Back finishes the activity instead of returning to the agreement page. The callback is
        // tied to the view's lifecycle, not the fragment's.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

}
