/*
 * Hosts the my-page top screen: it builds the view model from injected use cases, renders
 * MyPageTopScreen in DriveTheme, and turns each screen callback into a navigation action or a
 * dialog. A photo chosen in the system picker is read fully into memory and passed to the view
 * model's uploadProfileImage. The emergency setting sheet is shown on the parent fragment manager,
 * and its result is received through a fragment result listener that is registered in
 * onViewCreated. Each onResume reloads the profile and bikes, so data changed on other screens
 * shows up when the user returns.
 */
package com.sysazo.local.bike.presentation.mypage.top

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.emergencycall.setting.initialize.EmergencySettingSheetFragment
import com.sysazo.local.bike.presentation.mypage.top.compose.MyPageTopScreen
import com.sysazo.local.bike.usecase.DowngradeCheckUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.UsersProfileUseCase

import dagger.hilt.android.EntryPointAccessors

import app.di2.EmergencyCallButtonStateProvider

import app.util8.navigateTo
import app.util8.popBackStackInternal

import org.kodein.di.direct
import org.kodein.di.generic.instance

import app.settings.MainBikePrefs as GaragePref

import app.drive.theme.DriveTheme

class MyPageTopFragment : DiFragment() {

    /**
     * These dependencies are resolved from the fragment's Kodein container when first read, and
     * the view model factory below passes the same instances on.
     */
    private val usersProfileUseCase by instance<UsersProfileUseCase>()
    private val memberUseCase by instance<MemberUseCase>()
    private val garageUseCase by instance<GarageUseCase>()
    private val garagePref by instance<GaragePref>()
    private val emergencyCallInfoUseCase by instance<EmergencyCallInfoUseCase>()
    private val appUrls by instance<AppUrls>()

    /**
     * Lazy so the factory runs only on first access, after the fragment is attached, because
     * requireContext is needed inside it; ViewModelProvider keyed on this fragment returns the
     * existing instance if one is already stored.
     */
    private val viewModel: MyPageTopViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // Any failure while building, including requireContext throwing or the cast not
                // matching the requested class, is rethrown as IllegalArgumentException with the
                // original cause attached.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        // DowngradeCheckUseCase is built here from the same garage and member use
                        // cases, and the emergency call button state use case comes from a Hilt
                        // entry point on the application context rather than from Kodein.
                        with(kodein.direct) {
                            modelClass.cast(
                                MyPageTopViewModel(
                                    usersProfileUseCase = usersProfileUseCase,
                                    memberUseCase = memberUseCase,
                                    garageUseCase = garageUseCase,
                                    garagePref = garagePref,
                                    downgradeCheckUseCase = DowngradeCheckUseCase(garageUseCase = garageUseCase, memberUseCase = memberUseCase),
                                    emergencyCallInfoUseCase = emergencyCallInfoUseCase,
                                    emergencyCallButtonStateUseCase = EntryPointAccessors.fromApplication(
                                        requireContext().applicationContext,
                                        EmergencyCallButtonStateProvider::class.java,
                                    ).emergencyCallButtonStateUseCase,
                                    appUrls = appUrls,
                                )
                            )
                        }
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        )[MyPageTopViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        DriveTheme {
            MyPageTopScreen(
                viewModel = viewModel,
                onBack = { popBackStackInternal() },
                onNavigateToNicknameEdit = { nickname, isRegistered ->
                    navigateTo(MyPageTopFragmentDirections.toNicknameEdit().apply {
                        setNickname(nickname)
                        setIsRegistered(isRegistered)
                    })
                },
                onNavigateToBikeEdit = { userBike ->
                    val action = if (userBike != null) {
                        MyPageTopFragmentDirections.toBikeEdit().apply {
                            setGarageId(userBike.garageId)
                            setBikeId(userBike.bikeId)
                        }
                    } else {
                        MyPageTopFragmentDirections.toBikeEdit()
                    }
                    navigateTo(action)
                },
                onShowImagePicker = {
                    pickMedia.launch(PickVisualMediaRequest())
                },
                onNavigateToMemberInfo = { flow ->
                    navigateTo(MyPageTopFragmentDirections.toMember().apply {
                        // The flow value from the screen is forwarded as-is to the member page.
                        setMemberPageFlow(flow)
                    })
                },
                onNavigateToSysazoIdIntro = { url ->
                    navigateTo(
                        MyPageTopFragmentDirections.toWebView()
                            .setUrl(url)
                    )
                },
                onNavigateToMemberCourseIntroduction = { courseType ->
                    navigateTo(
                        MyPageTopFragmentDirections.toMemberCourseIntroductionPage()
                            .setCourseType(courseType)
                            .setInductionType(MemberPageInductionType.VEHICLE_REGIST)
                    )
                },
                onNavigateToDowngrade = {
                    navigateTo(MyPageTopFragmentDirections.toDowngrade())
                },
                onShowEmergencyInitializeSheet = {
                    showEmergencyInitializeSheet()
                },
                onNavigateToEmergencyCallSetting = {
                    navigateTo(MyPageTopFragmentDirections.toEmergencyCallSettingFromMyPage())
                },
            )
        }
    }

    /**
     * フォトピッカーを起動するためのランチャー。
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            // PickVisualMedia delivers null when the user closes the picker without choosing, so
            // nothing happens in that case.
            handleSelectedImage(it)
        }
    }

    /**
     * 選択された画像URIからデータを読み込み、ViewModel に渡す。
     */
    private fun handleSelectedImage(uri: Uri) {
        // The try also wraps uploadProfileImage, so an exception thrown there is swallowed as
        // well.
        try {
            // If the resolver returns no stream, nothing is uploaded; use closes the stream after
            // the bytes are read.
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                val fileData = inputStream.readBytes()
                viewModel.uploadProfileImage(fileData)
            }
        } catch (e: Exception) {
            // 読み込みに失敗した場合は何もしない
        }
    }

    private fun observeEmergencySheetResult() {
        // The listener sits on parentFragmentManager because the sheet is shown there, and binding
        // it to viewLifecycleOwner removes it when the view is destroyed. An action other than
        // registration or transfer is ignored, and a missing isNew is read as false.
        parentFragmentManager.setFragmentResultListener("emergency_setting_sheet_request", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("action")) {
                "registration" -> navigateTo(
                    MyPageTopFragmentDirections.toEmergencyCallBasicInfoSettingFromMyPage()
                        .setIsRegistrationFlow(true)
                        .setIsNew(bundle.getBoolean("isNew", false))
                )
                "transfer" -> navigateTo(
                    MyPageTopFragmentDirections.toEmergencyCallTransferInputFromMyPage()
                )
            }
        }
    }

    private fun showEmergencyInitializeSheet() {
        // The sheet always opens with the INCONSISTENCY status, and it is shown on the same
        // manager that the result listener watches.
        EmergencySettingSheetFragment.newInstance(
            EmergencySettingStatus.INCONSISTENCY,
        ).show(
            parentFragmentManager,
            "EmergencySettingSheetFragment",
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadProfile() // プロフィール画面に戻るたびリロード
        // Bikes are reloaded together with the profile on every resume.
        viewModel.loadBikes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here because viewLifecycleOwner exists only once the view has been created.
        observeEmergencySheetResult()
    }
}
