/*
 * Hosts a Compose screen for the "other" menu and turns the events from its view model into
 * navigation, toasts and badge updates. onCreateView renders OtherTopScreen with a fragment-scoped
 * OtherTopViewModel and the activity-scoped RootViewModel. onViewCreated then starts collecting
 * uiEvent, tied to the view lifecycle, and routes each event through a single when block. Every
 * onResume asks the view model to reload bike information. The view model is built lazily by a
 * factory that resolves its eight dependencies from Kodein, so the first access (from composition
 * or observeEvents) creates it.
 */
package com.sysazo.local.bike.presentation.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.presentation.other.compose.OtherTopScreen
import com.sysazo.local.bike.presentation.touringnote.TouringNoteMode
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import androidx.fragment.compose.content
import app.drive.theme.DriveTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.navigateTo
import app.util8.toast
import kotlinx.coroutines.flow.onEach
import org.kodein.di.direct
import org.kodein.di.generic.instance

class OtherTopFragment : DiFragment() {

    // View model scoped to this fragment, built with dependencies resolved from Kodein
    private val viewModel: OtherTopViewModel by lazy {
        // The factory builds OtherTopViewModel whatever modelClass is requested. If the class is
        // not assignable, cast throws. Any failure, whether in Kodein resolution or in the cast,
        // is rethrown as IllegalArgumentException with the original as its cause.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    val direct = kodein.direct
                    modelClass.cast(
                        OtherTopViewModel(
                            direct.instance<AppUrls>(),
                            direct.instance<GroupDriveUseCase>(),
                            direct.instance<MemberUseCase>(),
                            direct.instance<ApplicationInformationUseCase>(),
                            direct.instance<DataSettingUseCase>(),
                            direct.instance<GarageUseCase>(),
                            direct.instance<MapSettingUseCase>(),
                            direct.instance<RequestHeaderManager>()
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The provider uses this fragment's ViewModelStore. The factory runs only when no
        // OtherTopViewModel is stored yet, and later lookups return the stored instance.
        ViewModelProvider(this, factory)[OtherTopViewModel::class.java]
    }
    /**
     * Shared with the host activity, so badge flags written here can be read by anything else that
     * uses the activity's RootViewModel.
     */
    private val rootViewModel: RootViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The fragment-compose content builder returns a ComposeView. DriveTheme wraps the screen
        // so it gets the app theme.
        return content {
            DriveTheme {
                OtherTopScreen(
                    viewModel = viewModel,
                    rootViewModel = rootViewModel
                )
            }
        }
    }

    /**
     * Collection is bound to viewLifecycleOwner, which Fragment only exposes while a view exists.
     * This method must therefore run after the view is created, as onViewCreated does.
     */
    private fun observeEvents() {
        viewModel.uiEvent.onEach { event ->
            when (event) {
                is OtherTopEvent.ShowMyPage -> {
                    navigateTo(OtherTopFragmentDirections.toMyPage())
                }
                is OtherTopEvent.ShowMyPageTop -> {
                    navigateTo(OtherTopFragmentDirections.toMyPageTop())
                }
                is OtherTopEvent.ShowPublishedRidersRoute -> {
                    navigateTo(OtherTopFragmentDirections.toPublishedRidersRouteList())
                }
                is OtherTopEvent.ShowTouringNote -> {
                    // The touring note list and the public touring note screen differ in their
                    // destination and in the mode argument, SELF here versus PUBLIC below.
                    navigateTo(OtherTopFragmentDirections.toTouringNote(TouringNoteMode.SELF))
                }
                is OtherTopEvent.ShowPublicTouringNote -> {
                    navigateTo(OtherTopFragmentDirections.toPublicTouringNote(TouringNoteMode.PUBLIC))
                }
                is OtherTopEvent.ShowSavedRoute -> {
                    navigateTo(OtherTopFragmentDirections.toSavedRoute())
                }
                is OtherTopEvent.ShowBiography -> {
                    // Biography opened from this menu is asked to show its navigation icon.
                    navigateTo(
                        OtherTopFragmentDirections
                            .toBiography()
                            .setIsShowNavigationIcon(true)
                    )
                }
                is OtherTopEvent.ShowMyFolder -> {
                    navigateTo(OtherTopFragmentDirections.toMyFolder())
                }
                is OtherTopEvent.ShowGroupDriveTop -> {
                    navigateTo(OtherTopFragmentDirections.toGroupDriveTop())
                }
                is OtherTopEvent.ShowGroupDriveDetail -> {
                    // The group code carried by the event selects which group drive detail opens.
                    navigateTo(
                        OtherTopFragmentDirections
                            .toGroupDriveDetail()
                            .setGroupCode(event.groupCode)
                    )
                }
                is OtherTopEvent.ShowTrafficText -> {
                    navigateTo(OtherTopFragmentDirections.toTrafficTextTop())
                }
                is OtherTopEvent.ShowOpinionPage -> {
                    navigateTo(OtherTopFragmentDirections.toOpinion())
                }
                is OtherTopEvent.ShowHelpTopPage -> {
                    navigateTo(OtherTopFragmentDirections.toHelpTop())
                }
                is OtherTopEvent.ShowAboutAppPage -> {
                    navigateTo(OtherTopFragmentDirections.toAboutThisApp())
                }
                is OtherTopEvent.ShowWebView -> {
                    // The title depends only on whether resId is present, not on its value. A
                    // non-null resId gives the other_top_contact string as the title, and a null
                    // one gives a null title with the same url.
                    val contactTitle =
                        if (event.resId != null) getString(R.string.other_top_contact) else null
                    navigateTo(
                        OtherTopFragmentDirections
                            .toWebView()
                            .setUrl(event.url)
                            .setTitle(contactTitle)
                    )
                }
                is OtherTopEvent.SetMainMenuUnreadNoticeBadgeVisible -> {
                    // Badge visibility is written straight into the root LiveData so the main menu
                    // can observe it.
                    rootViewModel.unreadNoticeLiveData.value = event.visible
                }
                is OtherTopEvent.SetMainMenuUnreadOpinionBadgeVisible -> {
                    rootViewModel.unreadOpinionLiveData.value = event.visible
                }
                is OtherTopEvent.ShowMemberPage -> showMemberPage(
                    inductionType = event.inductionType,
                    flowType = event.flowType,
                    tabType = event.tabType
                )
                is OtherTopEvent.ShowToast -> {
                    showToast(event.resId)
                }
                is OtherTopEvent.ShowTrafficMap -> {
                    navigateTo(OtherTopFragmentDirections.toTrafficMap())
                }
                is OtherTopEvent.ShowFeatureRoadMap -> {
                    navigateTo(OtherTopFragmentDirections.toFeatureRoadMap())
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    /**
     * With an induction type other than NONE, navigation goes through navigateToMemberPage and
     * flowType and tabType are dropped. Otherwise the member destination is used, and only the
     * non-null arguments are set. For example, NONE with a flow and a null tab navigates with the
     * flow set and the tab left at its navigation default.
     */
    private fun showMemberPage(
        inductionType: MemberPageInductionType?,
        flowType: MemberPageFlow?,
        tabType: MemberPageTab?
    ) {
        if (inductionType != null && inductionType != MemberPageInductionType.NONE) {
            navigateToMemberPage(inductionType = inductionType)
        } else {
            val directions = OtherTopFragmentDirections.toMember()
            // The setters change the directions object in place, so the same instance passed to
            // navigateTo carries them.
            flowType?.also { directions.setMemberPageFlow(it) }
            tabType?.also { directions.setMemberPageTab(it) }
            navigateTo(directions)
        }
    }

    private fun showToast(resId: Int) {
        // The toast uses the fragment's host activity for context.
        activity.toast(resId)
    }

    /**
     * The label resource identifying this screen, returned to DiFragment.
     */
    override fun getScreenNameResId(): Int {
        return R.string.label_other_top
    }

    override fun onResume() {
        super.onResume()
        // Bike information is requested again on every resume, including returning from any screen
        // navigated to above. The menu therefore reflects changes made elsewhere.
        viewModel.loadBikeInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the view and its lifecycle owner exist before event collection
        // starts.
        observeEvents()
    }

}
