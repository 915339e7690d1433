/*
 * Holds the editable state of a route-save screen and turns a save tap into one of several
 * register or update calls on the route use case. The constructor's route seeds a StateFlow of
 * UiState and also the fixed baseline that isEdited compares against. The screen changes the state
 * through the update methods. onClickSave checks the title, then dispatches by mode to saveEdit or
 * saveNew; each sets isLoading around a suspend use-case call and reports back through one-shot
 * events or the registerErrorDialog field. Register responses pass through handleRegisterResult,
 * and the dialog it sets is cleared by dismissal or by onClickMemberInduction.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.MyRouteCoordinates
import com.sysazo.local.bike.data.my.RidersRouteRegisterResponse
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.usecase.MyRouteUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.bike.badge.UiText

/**
 * coordinates, priority and routeResult go to the use case unchanged, and whether coordinates is
 * null decides which save paths are allowed.
 */
internal class MyRouteEditViewModel(
  private val editMyRoute: MyRoute,
  private val mode: MyRouteEditMode,
  private val useDraftShape: Boolean,
  private val coordinates: MyRouteCoordinates?,
  private val priority: RoutePriority?,
  private val routeResult: RidersRouteResult?,
  private val myRouteUseCase: MyRouteUseCase,
) : ViewModel() {

  /**
   * Every change replaces the whole value through copy, so code inside coroutines re-reads
   * _uiState.value just before copying to keep fields the user edited while a call was running.
   */
  data class UiState(
    val titleResId: Int = R.string.my_route_edit_title,
    val showOverwriteRow: Boolean = true,
    val title: String = "",
    val memo: String = "",
    val orgName: String = "",
    val destName: String = "",
    val isOverwrite: Boolean = true,
    val isPublic: Boolean = false,
    val shouldShowTitleError: Boolean = false,
    val isLoading: Boolean = false,
    val registerErrorDialog: RegisterErrorDialog? = null,
  )

  /**
   * The initial state comes from the constructor's route, so a route whose title is blank, for
   * example "  ", starts with shouldShowTitleError true. isOverwrite keeps its default of true, so
   * an EDIT save overwrites unless the user unchecks the row.
   */
  private val _uiState = MutableStateFlow(
    UiState(
      titleResId = if (mode == MyRouteEditMode.SAVE_NEW) {
        R.string.my_route_save_title
      } else {
        R.string.my_route_edit_title
      },
      showOverwriteRow = mode == MyRouteEditMode.EDIT,
      title = editMyRoute.title,
      memo = editMyRoute.memo ?: "",
      orgName = editMyRoute.orgName,
      destName = editMyRoute.destName,
      isPublic = editMyRoute.isPublic,
      shouldShowTitleError = editMyRoute.title.isBlank(),
    )
  )
  val uiState = _uiState.asStateFlow()

  /**
   * Events use a SharedFlow with no replay, so an event emitted while nothing is collecting is not
   * delivered later.
   */
  private val _event = MutableSharedFlow<MyRouteEditEvent>()
  val event = _event.asSharedFlow()

  /**
   * The baseline is captured once at construction and does not follow later saves.
   */
  private val originalTitle = editMyRoute.title
  private val originalMemo = editMyRoute.memo ?: ""
  private val originalIsPublic = editMyRoute.isPublic

  /**
   * Only title, memo and isPublic are compared with the baseline, so toggling isOverwrite alone
   * returns false. Both modes use the same comparison.
   */
  fun isEdited(): Boolean {
    val state = _uiState.value
    return when (mode) {
      MyRouteEditMode.EDIT ->
        originalTitle != state.title ||
          originalMemo != state.memo ||
          originalIsPublic != state.isPublic

      MyRouteEditMode.SAVE_NEW ->
        originalTitle != state.title ||
          originalMemo != state.memo ||
          originalIsPublic != state.isPublic
    }
  }

  /**
   * The error flag follows the text on every change, so it clears as soon as a non-blank title is
   * typed.
   */
  fun updateTitle(value: String) {
    _uiState.value = _uiState.value.copy(
      title = value,
      shouldShowTitleError = value.isBlank()
    )
  }

  fun updateMemo(value: String) {
    _uiState.value = _uiState.value.copy(memo = value)
  }

  fun updatePublic(checked: Boolean) {
    _uiState.value = _uiState.value.copy(isPublic = checked)
  }

  fun updateOverwrite(checked: Boolean) {
    _uiState.value = _uiState.value.copy(isOverwrite = checked)
  }

  fun onClickSave() {
    val state = _uiState.value
    // A blank title stops the save before any analytics or network work. The flag is forced on,
    // and the snackbar is emitted from a coroutine because emit suspends.
    if (state.title.isBlank()) {
      _uiState.value = state.copy(shouldShowTitleError = true)
      viewModelScope.launch {
        val text = UiText.Resource(R.string.my_route_edit_title_empty_error_message)
        _event.emit(MyRouteEditEvent.ShowSnack(text))
      }
      return
    }
    // The analytics event is logged only for a title that passed the check, before the mode
    // dispatch.
    AnalyticsLogger.logSelectContent(
      "Myルート",
      "Myルート編集_登録",
    )
    when (mode) {
      MyRouteEditMode.EDIT -> saveEdit(state)
      MyRouteEditMode.SAVE_NEW -> saveNew(state)
    }
  }

  /**
   * 上書き or 新規登録を切り替え、成功時のコールバックでイベントを発火する。
   */
  private fun saveEdit(state: UiState) {
    // A draft-shape edit without coordinates fails at once with the generic error snackbar and
    // never sets isLoading.
    if (useDraftShape && coordinates == null) {
      viewModelScope.launch {
        val text = UiText.Resource(R.string.myroute_register_error)
        _event.emit(MyRouteEditEvent.ShowSnack(text))
      }
      return
    }

    _uiState.value = state.copy(isLoading = true)
    viewModelScope.launch {
      // Only title, memo and isPublic are replaced from the state; every other field of the route,
      // such as publicRouteId, stays as given.
      val routeToSave = editMyRoute.copy(
        title = state.title,
        memo = state.memo,
        isPublic = state.isPublic,
      )
      // Overwriting updates the existing route, and coordinates may be null here. A failed Result
      // clears isLoading and shows the generic error snackbar.
      if (state.isOverwrite) {
        val result = myRouteUseCase.updateRidersMyRoute(
          myRoute = routeToSave,
          isPublic = state.isPublic,
          coordinates = coordinates,
          priority = priority,
          routeResult = routeResult,
        )
        if (result.isSuccess) {
          _uiState.value = _uiState.value.copy(isLoading = false)
          _event.emit(MyRouteEditEvent.UpdateComplete(routeToSave))
        } else {
          _uiState.value = _uiState.value.copy(isLoading = false)
          val text = UiText.Resource(R.string.myroute_register_error)
          _event.emit(MyRouteEditEvent.ShowSnack(text))
        }
      } else {
        // When not overwriting, the path depends on coordinates. With coordinates, the route is
        // registered with its shape and the completion event carries the returned publicRouteId.
        // Without them, it is registered as new and the event carries no route.
        if (coordinates != null) {
          val result = myRouteUseCase.registerRidersMyRoute(
            myRoute = routeToSave,
            coordinates = coordinates,
            priority = priority,
            routeResult = routeResult,
          )
          if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was already checked.
            val response = result.getOrThrow()
            handleRegisterResult(response) {
              val newRoute = routeToSave.copy(publicRouteId = response.publicRouteId)
              _event.emit(MyRouteEditEvent.RegisterNewComplete(newRoute))
            }
          } else {
            _uiState.value = _uiState.value.copy(isLoading = false)
            val text = UiText.Resource(R.string.myroute_register_error)
            _event.emit(MyRouteEditEvent.ShowSnack(text))
          }
        } else {
          val result = myRouteUseCase.registerRidersMyRouteAsNew(
            myRoute = routeToSave,
            isPublic = state.isPublic,
          )
          if (result.isSuccess) {
            val response = result.getOrThrow()
            handleRegisterResult(response) {
              _event.emit(MyRouteEditEvent.RegisterAsNewComplete)
            }
          } else {
            _uiState.value = _uiState.value.copy(isLoading = false)
            val text = UiText.Resource(R.string.myroute_register_error)
            _event.emit(MyRouteEditEvent.ShowSnack(text))
          }
        }
      }
    }
  }

  /**
   * 新規保存処理。
   */
  private fun saveNew(state: UiState) {
    // saveNew always needs coordinates, whatever useDraftShape is; without them it shows the
    // generic error and never sets isLoading.
    val coords = coordinates ?: run {
      viewModelScope.launch {
        val text = UiText.Resource(R.string.myroute_register_error)
        _event.emit(MyRouteEditEvent.ShowSnack(text))
      }
      return
    }
    _uiState.value = state.copy(isLoading = true)
    viewModelScope.launch {
      val routeToSave = editMyRoute.copy(
        title = state.title,
        memo = state.memo,
        isPublic = state.isPublic,
      )
      val result = myRouteUseCase.registerRidersMyRoute(
        myRoute = routeToSave,
        coordinates = coords,
        priority = priority,
        routeResult = routeResult,
      )
      if (result.isSuccess) {
        val response = result.getOrThrow()
        handleRegisterResult(response) {
          val newRoute = routeToSave.copy(publicRouteId = response.publicRouteId)
          _event.emit(MyRouteEditEvent.RegisterNewComplete(newRoute))
        }
      } else {
        _uiState.value = _uiState.value.copy(isLoading = false)
        val text = UiText.Resource(R.string.myroute_register_error)
        _event.emit(MyRouteEditEvent.ShowSnack(text))
      }
    }
  }

  /**
   * A successful call can still carry an error in response.result; only a null result runs
   * onSuccess. isLoading is cleared first on every path, so completion events see a non-loading
   * state.
   */
  private suspend fun handleRegisterResult(
    response: RidersRouteRegisterResponse,
    onSuccess: suspend () -> Unit,
  ) {
    _uiState.value = _uiState.value.copy(isLoading = false)
    val result = response.result
    if (result == null) {
      onSuccess()
      return
    }
    // Known codes map to a limit dialog that shows the server's message, or empty text when the
    // message is null: "500" gives LimitForPremiumPlus, "I002" gives LimitForMember and "I001"
    // gives LimitForFree. Any other code falls back to the generic snackbar without running
    // onSuccess.
    val dialog = when (result.code) {
      "500" -> RegisterErrorDialog.LimitForPremiumPlus(UiText.fromText(result.message.orEmpty()))
      "I002" -> RegisterErrorDialog.LimitForMember(UiText.fromText(result.message.orEmpty()))
      "I001" -> RegisterErrorDialog.LimitForFree(UiText.fromText(result.message.orEmpty()))
      else -> null
    }
    // The dialog lives in state rather than in an event, so it stays set until
    // onDismissRegisterErrorDialog or onClickMemberInduction clears it.
    if (dialog != null) {
      _uiState.value = _uiState.value.copy(registerErrorDialog = dialog)
    } else {
      val text = UiText.Resource(R.string.myroute_register_error)
      _event.emit(MyRouteEditEvent.ShowSnack(text))
    }
  }

  fun onDismissRegisterErrorDialog() {
    _uiState.value = _uiState.value.copy(registerErrorDialog = null)
  }

  /**
   * Only LimitForMember and LimitForFree lead to a plan page, PLUS and PRO respectively.
   * LimitForPremiumPlus, or no dialog at all, returns without clearing anything.
   */
  fun onClickMemberInduction() {
    val errorDialog = _uiState.value.registerErrorDialog ?: return
    val tab = when (errorDialog) {
      is RegisterErrorDialog.LimitForMember -> MemberCoursePageType.PLUS
      is RegisterErrorDialog.LimitForFree -> MemberCoursePageType.PRO
      else -> return
    }
    // The dialog is cleared synchronously, and the navigation event is then emitted from a
    // coroutine.
    _uiState.value = _uiState.value.copy(registerErrorDialog = null)
    viewModelScope.launch {
      _event.emit(MyRouteEditEvent.ShowMemberInduction(tab))
    }
  }
}
