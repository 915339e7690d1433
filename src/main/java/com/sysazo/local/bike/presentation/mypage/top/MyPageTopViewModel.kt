/*
 * Drives the my-page top screen: it keeps the screen's data in one immutable UiState exposed as a
 * StateFlow, and sends one-shot actions (navigation, toasts, sheets, dialogs) through a SharedFlow
 * of MyPageTopEvent. Construction starts three independent loads of profile and course, garage
 * list, and emergency-call status, each in its own coroutine, each merging its own fields into a
 * copy of the current state. Click handlers mostly just emit events, while the garage actions call
 * GarageUseCase and then reload the list. Setting a main bike is gated first by an engine-size
 * check and then by a one-time tips dialog whose shown flag lives in shared preferences.
 */
package com.sysazo.local.bike.presentation.mypage.top

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.MainBikePrefs
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import com.sysazo.local.bike.data.garage.BikeModelValue
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.SysazoIdUrls
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.usecase.DowngradeCheckUseCase
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EngineSizeUnsetException
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.UsersProfileUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * マイページトップのViewModel
 */
class MyPageTopViewModel internal constructor(
    private val usersProfileUseCase: UsersProfileUseCase,
    private val memberUseCase: MemberUseCase,
    private val garageUseCase: GarageUseCase,
    private val garagePref: MainBikePrefs,
    private val downgradeCheckUseCase: DowngradeCheckUseCase,
    private val emergencyCallInfoUseCase: EmergencyCallInfoUseCase,
    private val emergencyCallButtonStateUseCase: EmergencyCallButtonStateUseCase,
    private val appUrls: AppUrls
) : ViewModel() {
    /**
     * Defaults describe the screen before any load finishes: loading is on and the user counts as
     * free or non-member until loadProfile replaces them.
     */
    data class UiState(
        val nickname: String = "",
        val iconPath: String? = null,
        val hasProfileImage: Boolean = false,
        val totalDistance: String? = null,
        val isRegistered: Boolean = false,
        val isLoading: Boolean = true,
        val errorMessage: String? = null,
        val isImageUploading: Boolean = false,
        val courseName: String = "",
        val hasSysazoId: Boolean = false,
        val isFreeOrNoMember: Boolean = true,
        // ガレージ
        val bikes: List<GarageEntity> = emptyList(),
        // Safetyメンバーかどうか
        val isSafetyMember: Boolean = false,
        // 緊急通報設定が登録済みかどうか
        val isEmergencySettingRegistered: Boolean = false
    ) {
        // 5台未満なら追加カードを表示する
        val showAddBikeCard: Boolean
            get() = bikes.size < 5
    }

    /**
     * Every write replaces the value with a copy of the current one, so the fields set by the
     * other concurrent loaders survive each update.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * No replay or buffer is configured, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _event =
        MutableSharedFlow<MyPageTopEvent>()
    val event: SharedFlow<MyPageTopEvent> = _event.asSharedFlow()

    /**
     * The three loads are launched, not awaited, so they may finish in any order; that is safe
     * only because each copies the state and touches its own fields.
     */
    init {
        loadProfile()
        loadBikes()
        loadEmergencySettingStatus()
    }

    /**
     * プロフィールと会員コース情報を読み込む
     */
    fun loadProfile() {
        viewModelScope.launch {
            // Clearing errorMessage here means a retry hides the previous failure text while it
            // runs.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                errorMessage = null
            )

            // 会員コース名
            val courseType = memberUseCase.courseType
            // Used as an expression, this when must cover every CourseType, so adding a course
            // without a label here stops compilation.
            val courseName = when (courseType) {
                CourseType.SAFETY -> "あんしんプラス会員"
                CourseType.BIKE_PRO_PLUS -> "プレミアムプラス会員"
                CourseType.PRO -> "プレミアム会員"
                CourseType.PRO_BENE -> "プレミアム会員(ベネフィット)"
                CourseType.DATA_MANAGE -> "無料会員"
                CourseType.NO_MEMBER -> "非会員"
                // Courses of the other versions, named as their titleResId names them.
                CourseType.STANDARD -> "無料会員"
                // These three courses share the same label as PRO.
                CourseType.BIKE_PRO, CourseType.AHAMO, CourseType.SMART -> "プレミアム会員"
            }
            // ログイン用メールアドレスが登録済みかどうか
            val hasSysazoId = memberUseCase.hasLoginMailAddress()
            // 無料/非会員かどうか
            val isFreeOrNoMember =
                courseType == CourseType.DATA_MANAGE || courseType == CourseType.NO_MEMBER

            // Course name, ID status and the free flag are computed before the request, so both
            // branches set them and the course row appears even when the profile fetch fails.
            usersProfileUseCase.getProfile().fold(
                onSuccess = { response ->
                    val profile = response.profile

                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        nickname = profile?.nickname ?: "",
                        iconPath = profile?.iconPath,
                        hasProfileImage = profile?.iconPath != null,
                        totalDistance = profile?.totalDistance,
                        isRegistered = profile?.nickname != null, // nicknameがあれば登録済み
                        courseName = courseName,
                        hasSysazoId = hasSysazoId,
                        isFreeOrNoMember = isFreeOrNoMember
                    )
                },
                onFailure = { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = "プロフィール情報の取得に失敗しました。",
                        courseName = courseName,
                        hasSysazoId = hasSysazoId,
                        isFreeOrNoMember = isFreeOrNoMember
                    )
                }
            )
        }
    }

    /**
     * The values are read at click time; before loadProfile succeeds they are the defaults, an
     * empty nickname and not registered.
     */
    fun onNicknameEditClick() {
        viewModelScope.launch {
            _event.emit(
                MyPageTopEvent.NavigateToNicknameEdit(
                    _uiState.value.nickname,
                    _uiState.value.isRegistered
                )
            )
        }
    }

    fun onImageChangeClick() {
        viewModelScope.launch {
            _event.emit(MyPageTopEvent.ShowImagePicker)
        }
    }

    /**
     * 画像のバイト列をアップロードする処理
     */
    fun uploadProfileImage(imageBytes: ByteArray) {
        // The flag is read before launching, so the save request and the success message both
        // reflect the state at the moment of the tap, not any later reload.
        val hasImage = _uiState.value.hasProfileImage
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isImageUploading = true)
            // On success the profile is fetched again for the new iconPath; if that fetch fails,
            // the old path is kept but hasProfileImage still becomes true.
            usersProfileUseCase.saveProfileImage(imageBytes, hasImage).fold(
                onSuccess = { updateResponse ->
                    // 保存成功後、プロフィール情報を再取得して iconPath を更新
                    val profileResult = usersProfileUseCase.getProfile()
                    val newIconPath = profileResult.getOrNull()?.profile?.iconPath
                    _uiState.value = _uiState.value.copy(
                        isImageUploading = false,
                        hasProfileImage = true,
                        // 新しい iconPath があれば即座に反映（なければ既存値を維持）
                        iconPath = newIconPath ?: _uiState.value.iconPath
                    )
                    val msg = if (hasImage) "画像の更新に成功しました" else "画像の登録に成功しました"
                    _event.emit(MyPageTopEvent.ShowToast(msg))
                },
                onFailure = {
                    _uiState.value = _uiState.value.copy(isImageUploading = false)
                    _event.emit(MyPageTopEvent.ShowToast("画像のアップロードに失敗しました。"))
                }
            )
        }
    }

    /**
     * The URL is derived from the configured base URL each time, so it follows whatever appUrls
     * returns.
     */
    fun onSysazoIdClick() {
        viewModelScope.launch {
            // ベースURLからID登録案内のURLを組み立てる
            val loginUrl = SysazoIdUrls.Sysazo_Id.createUrl(appUrls.baseUrl)
            _event.emit(MyPageTopEvent.NavigateToSysazoIdIntro(loginUrl))
        }
    }

    // 会員かどうかでメンバー情報遷移のフローを判定
    private fun currentMemberPageFlow(): MemberPageFlow {
        // isMember true yields MEMBER_INFO; otherwise USER_INFO.
        return if (memberUseCase.isMember) MemberPageFlow.MEMBER_INFO else MemberPageFlow.USER_INFO
    }

    /**
     * The flow is decided when the tap happens, not cached from an earlier load.
     */
    fun onMemberInfoClick() {
        viewModelScope.launch {
            _event.emit(MyPageTopEvent.NavigateToMemberInfo(currentMemberPageFlow()))
        }
    }

    // ────────────────────────────────────────────────────────────────────
    // ガレージ機能
    // ────────────────────────────────────────────────────────────────────

    /**
     * 緊急通報設定の登録状態を読み込む
     */
    fun loadEmergencySettingStatus() {
        // For non-Safety members the status use case is never called and the setting is reported
        // as not registered.
        viewModelScope.launch {
            // Safetyメンバー以外は未登録扱いにする
            val isSafety = memberUseCase.isSafetyMember
            val isRegistered = if (isSafety) {
                emergencyCallInfoUseCase.getSettingStatus().isRegistered
            } else {
                false
            }
            _uiState.value = _uiState.value.copy(
                isSafetyMember = isSafety,
                isEmergencySettingRegistered = isRegistered
            )
        }
    }

    /**
     * ガレージ一覧を取得して表示を更新する
     */
    fun loadBikes(fromLocal: Boolean = false) {
        // With fromLocal true the list comes from the local DB only and scrapped bikes are
        // filtered out here; otherwise the API result is stored to the DB and used as returned.
        // Any exception leaves the state untouched.
        viewModelScope.launch {
            try {
                // 変更前のローカル状態を退避（緊急通報整合性チェック用）
                val oldGarageList =
                    if (!fromLocal && memberUseCase.isSafetyMember) {
                        // The pre-fetch snapshot is taken only on an API load for a Safety member;
                        // it is the only case where the consistency check below runs.
                        garageUseCase.getGarageListFromLocal()
                    } else {
                        null
                    }

                val bikes = if (fromLocal) {
                    // ローカルDBから直接読み込む
                    garageUseCase.getGarageListFromLocal().filter { !it.isScrapped }
                } else {
                    // 通常のロードは API から取得して DB を更新する
                    garageUseCase.fetchGarageWithUpdateDB(true)
                }
                
                // Only bikes changes, so profile and emergency fields set elsewhere remain.
                _uiState.value = _uiState.value.copy(
                    bikes = bikes
                )

                // 緊急通報の整合性チェック（旧データを退避しているとき）
                if (oldGarageList != null) {
                    // newGarageList はDBから直接読み込む
                    val newGarageList = garageUseCase.getGarageListFromLocal()
                    // The new list is read back from the DB after the fetch updated it, so both
                    // lists come from the same local source.
                    checkAndHandleVehicleConsistency(oldGarageList, newGarageList)
                }

                // ダウングレード必要判定
                checkDowngradeRequired()
            } catch (e: Exception) {
                // 取得に失敗した場合は何もしない
            }
        }
    }

    /**
     * 車両の整合性が取れないバイクのローカル専用項目を初期化し、初期化シートを表示する
     */
    private suspend fun checkAndHandleVehicleConsistency(
        oldGarageList: List<GarageEntity>,
        newGarageList: List<GarageEntity>
    ) {
        // Returns the IDs of bikes that fail the check between the two lists; an empty result
        // means nothing is cleared and no sheet is shown.
        val missingVehicleBikeIds = garageUseCase.checkVehicleConsistency(
            oldGarageList,
            newGarageList
        )
        if (missingVehicleBikeIds.isEmpty()) return

        // Each listed bike has its local-only fields cleared before the single sheet event, so the
        // sheet appears after the data is reset.
        missingVehicleBikeIds.forEach { bikeId ->
            garageUseCase.clearLocalOnlyFields(bikeId)
        }

        _event.emit(MyPageTopEvent.ShowEmergencyInitializeSheet)
    }

    /**
     * バイク新規登録ボタンクリック
     */
    fun onAddBikeClick() {
        viewModelScope.launch {
            // 登録済み台数が上限未満の場合は登録画面へ遷移
            // 上限に達している場合は、会員区分ごとのコース紹介画面へ遷移
            val maxCount = downgradeCheckUseCase.getMaxBikeCount()
            // Compares against the list in UiState, which may be stale if a load has not finished.
            val bikeCount = _uiState.value.bikes.size
            
            // Example: maxCount 2 and 1 bike goes to registration; 2 bikes opens the PLUS
            // introduction; maxCount 1 with 1 bike opens PRO.
            if (bikeCount < maxCount) {
                _event.emit(MyPageTopEvent.NavigateToBikeEdit(null))
            } else {
                // For any other limit that is reached, such as 3 of 3, no event is emitted.
                val type = when (maxCount) {
                    1 -> MemberCoursePageType.PRO
                    2 -> MemberCoursePageType.PLUS
                    else -> return@launch
                }
                _event.emit(MyPageTopEvent.NavigateToMemberCourseIntroduction(type))
            }
        }
    }

    /**
     * 現在の会員プランに応じた台数制限を確認する
     */
    private suspend fun checkDowngradeRequired() {
        // A failed check is ignored; only a successful result with isExceeded navigates to the
        // downgrade screen.
        downgradeCheckUseCase.checkDowngrade()
            .onSuccess { result ->
                if (result.isExceeded) {
                    _event.emit(MyPageTopEvent.NavigateToDowngrade)
                }
            }
    }

    /**
     * バイク編集ボタンクリック
     */
    fun onBikeEditClick(garageEntity: GarageEntity) {
        viewModelScope.launch {
            _event.emit(MyPageTopEvent.NavigateToBikeEdit(garageEntity))
        }
    }

    /**
     * 登録解除ボタンクリック
     */
    fun scrapBike(garageEntity: GarageEntity) {
        viewModelScope.launch {
            // loadBikes here does a full API reload in its own coroutine, so the refresh and the
            // toast do not wait for the new list.
            garageUseCase.scrapBike(garageEntity.bikeId).fold(
                onSuccess = {
                    // 登録解除成功時、リストを再取得
                    loadBikes()
                    emergencyCallButtonStateUseCase.refresh()
                    _event.emit(MyPageTopEvent.ShowToast("登録解除に成功しました"))
                },
                onFailure = {
                    _event.emit(MyPageTopEvent.ShowToast("登録解除に失敗しました"))
                }
            )
        }
    }

    /**
     * メインのバイクに設定処理
     * 排気量未設定の場合はトーストで通知し、初回はTipsダイアログを表示する。
     */
    fun setMainBike(garageEntity: GarageEntity) {
        // A bike that is already main skips the engine-size check, because the action on it unsets
        // it.
        if (!garageEntity.isMain && BikeModelValue.isEngineSizeUnset(garageEntity.engineSize)) {
            viewModelScope.launch {
                _event.emit(MyPageTopEvent.ShowToast("排気量を設定してください"))
            }
            return
        }

        // Until the flag is true the tips dialog is shown instead of changing anything;
        // setMainBikeConfirmed writes the flag and performs the change.
        val hasConfirmed = getPrefBoolean(garagePref.context, "garage_pref", "has_shown_main_bike_tips", false)
        if (!hasConfirmed) {
            viewModelScope.launch {
                _event.emit(MyPageTopEvent.ShowMainBikeTipsDialog(garageEntity))
            }
            return
        }

        executeSetMainBike(garageEntity)
    }

    /**
     * Writes the same preference key that setMainBike reads, so later calls skip the dialog.
     */
    fun setMainBikeConfirmed(garageEntity: GarageEntity) {
        putPrefBoolean(garagePref.context, "garage_pref", "has_shown_main_bike_tips", true)
        executeSetMainBike(garageEntity)
    }

    private fun executeSetMainBike(bike: GarageEntity) {
        viewModelScope.launch {
            // Acts as a toggle: an already-main bike sends null to unset, any other bike sends its
            // garageId. After success the list is reloaded from the local DB only, not the API.
            garageUseCase.setMainBike(
                if (bike.isMain) null else bike.garageId
            ).fold(
                onSuccess = {
                    loadBikes(fromLocal = true)
                    emergencyCallButtonStateUseCase.refresh()
                    _event.emit(
                        MyPageTopEvent.ShowToast(
                            if (bike.isMain) "メインのバイクを解除しました" else "メインのバイクに設定しました"
                        )
                    )
                },
                onFailure = { error ->
                    val msg = when (error) {
                        is EngineSizeUnsetException -> "排気量を設定してください"
                        else -> "メインのバイクの更新に失敗しました"
                    }
                    _event.emit(MyPageTopEvent.ShowToast(msg))
                }
            )
        }
    }

    /**
     * 緊急通報設定ボタンクリック → 緊急通報設定画面へ遷移
     */
    fun onClickEmergencyCallSetting() {
        // Navigation only; the registration status is refreshed by loadEmergencySettingStatus.
        viewModelScope.launch {
            _event.emit(MyPageTopEvent.NavigateToEmergencyCallSetting)
        }
    }

    /**
     * メインのバイク解除を実行し、成功時にリロード＆トースト通知を行う。
     */
    fun unsetMainBike(garageEntity: GarageEntity) {
        // Always sends null, so whatever main bike is set is unset, whichever entity is passed; on
        // success the list reloads from the local DB.
        viewModelScope.launch {
            garageUseCase.setMainBike(
                null
            ).fold(
                onSuccess = {
                    loadBikes(fromLocal = true)
                    emergencyCallButtonStateUseCase.refresh()
                    _event.emit(
                        MyPageTopEvent.ShowToast("メインのバイクを解除しました")
                    )
                },
                onFailure = {
                    _event.emit(
                        MyPageTopEvent.ShowToast("メインのバイクの更新に失敗しました")
                    )
                }
            )
        }
    }
}
