/*
 * Hosts the downgrade Compose screen and builds its view model lazily from the injected garage and
 * member use cases, wrapped in a DowngradeCheckUseCase. onCreateView supplies the composable with
 * back and dismiss callbacks. onViewCreated then starts collecting the view model's events and
 * turns ShowPromote into navigation to the member course introduction page. The system back press
 * and the screen's dismiss share one exit path.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import androidx.fragment.compose.content
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.popBackStackInternal

import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.mypage.downgrade.compose.DowngradeScreen
import com.sysazo.local.bike.usecase.DowngradeCheckUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase

import kotlinx.coroutines.flow.onEach

import org.kodein.di.direct
import org.kodein.di.generic.instance

class DowngradeFragment : DiFragment(), OnBackPressedHandler {

    private val garageUseCase: GarageUseCase by instance()

    private val memberUseCase: MemberUseCase by instance()

    /**
     * Lazy, so the view model is first built when onCreateView or observeEvents reads it; the
     * factory runs only when this fragment's store holds no instance yet.
     */
    private val viewModel: DowngradeViewModel by lazy {
        // Creates the view model from the injected use cases; a failed creation is rethrown with its cause.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    with(kodein.direct) {
                        // The cast fails if anything other than DowngradeViewModel is requested;
                        // runCatching turns that into the IllegalArgumentException.
                        modelClass.cast(DowngradeViewModel(DowngradeCheckUseCase(garageUseCase, memberUseCase)))
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(this, factory)[DowngradeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        DriveTheme {
            DowngradeScreen(
                viewModel = viewModel,
                onBack = { popBackStackInternal() },
                onDismiss = { dismiss() }
            )
        }
    }

    private fun dismiss() {
        // Tries to pop back to the my-page top destination; when that call reports false, a single
        // plain pop is done instead.
        if (!popBackStackInternal(R.id.fragment_mypage_top, true)) {
            popBackStackInternal()
        }
    }

    private fun observeEvents() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.uiEvent.onEach { event ->
            when (event) {
                is DowngradeEvent.ShowPromote -> {
                    val direction = DowngradeFragmentDirections.toMemberCourseIntroductionPage()
                        .setCourseType(event.courseType)
                        .setInductionType(MemberPageInductionType.VEHICLE_REGIST)
                    navigateTo(direction)
                }
            }
        }.launchInRepeatOnLifecycle(lifecycleOwner = viewLifecycleOwner)
    }

    override fun onBackPressed(): Boolean {
        dismiss()
        // Returning true marks the back press as handled, so the default back behavior is skipped.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because viewLifecycleOwner exists only once the view has been created.
        observeEvents()
    }
}
