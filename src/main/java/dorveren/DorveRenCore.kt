package dorveren

import android.content.Context
import app.bike.ui2.DorveRenController
import dagger.hilt.android.EntryPointAccessors
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.usecase.DorveRenSendResult
import com.sysazo.local.bike.usecase.DorveRenUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import member.MemberInduction
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The travel log (DorveRen) as a screen sees it: the phone's [DorveRenUseCase] and its service,
 * with the screen's dialogs and messages behind [Listener]. The log kept is the phone's own (one
 * log, shared with the phone app); the screen decides what to show.
 */
class DorveRenCore(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: Listener
) {

    /** Where the log was before a dialog asked what to do with it. */
    enum class PreState {
        START,
        PAUSE,
        STOP,
    }

    interface Listener {
        fun onUpdateView()
        fun showToastMessage(messageRes: Int)
        fun showMemberInduction(type: MemberInduction.Request.Type)
        fun setProgressMessage(messageRes: Int)
        fun showProgress()
        fun dismissProgress()
        fun showUnSentDorveRenDialog()
        fun showDorveRenDeleteDialog(preState: PreState)
        fun showDorveRenLimitDialog()
        fun showSendDorveRenDialog(preState: PreState)
        fun isLocationSettingsAvailable(): Boolean
    }

    private val kodein = (context.applicationContext as KodeinAware).kodein

    /** The application component's log use case (Hilt), as the phone's DorveRenController takes it. */
    private val dorveRenUseCase: DorveRenUseCase by lazy {
        EntryPointAccessors.fromApplication(context.applicationContext, DorveRenController.DorveRenUseCaseProvider::class.java).dorveRenUseCase()
    }
    private val naviSettingRepository: NavigationSettingRepository by lazy { kodein.direct.instance<NavigationSettingRepository>() }
    private val memberRepository: MemberRepository by lazy { kodein.direct.instance<MemberRepository>() }
    private val garageUseCase: GarageUseCase by lazy { kodein.direct.instance<GarageUseCase>() }

    /** What the screen chose for the log in its last dialog (setState); STOP lets a send go out. */
    private var preState: PreState = PreState.STOP

    private var stateJob: Job? = null

    /** Follows the log's state for the screen. */
    fun initialize() {
        stateJob?.cancel()
        stateJob = dorveRenUseCase.state
            .onEach { listener.onUpdateView() }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    fun destroy() {
        stateJob?.cancel()
        stateJob = null
    }

    fun resume() {
        dorveRenUseCase.recoverLoggingIfNeeded()
        listener.onUpdateView()
    }

    /** The state and elapsed time are written at once, as the screen may not come back. */
    fun stop() {
        dorveRenUseCase.saveCurrentStateSync()
    }

    fun pause() {
        dorveRenUseCase.saveCurrentStateSync()
    }

    /**
     * As on the car's navigation start: the navigation-linked travel log setting is on, no log is
     * running (INIT), the rider is a member, the location can be used and the 24-hour limit is not
     * reached. A non-member is shown the member induction.
     */
    fun canStart(): Boolean {
        if (!naviSettingRepository.isDorveRenWithNavigation()) return false
        if (dorveRenUseCase.currentState != DorveRenState.INIT) return false
        if (memberRepository.isNoMember()) {
            listener.showMemberInduction(MemberInduction.Request.Type.DORVEREN)
            return false
        }
        if (!listener.isLocationSettingsAvailable()) return false
        if (dorveRenUseCase.isLimitReached) {
            listener.showDorveRenLimitDialog()
            return false
        }
        return true
    }

    /** Starts the log service for a navigation. */
    fun startLog() {
        preState = PreState.START
        dorveRenUseCase.requestStart(true)
    }

    /**
     * As on the car's navigation end: with the navigation-linked setting on, a running log is
     * stopped with its service, then the screen is asked whether to send it. A log that is not
     * running (paused, or stopped already) is left as it is.
     */
    fun stopLog() {
        if (!naviSettingRepository.isDorveRenWithNavigation()) return
        if (dorveRenUseCase.currentState != DorveRenState.LOGGING) return
        lifecycleOwner.lifecycleScope.launch {
            dorveRenUseCase.stopLogging()
            if (dorveRenUseCase.isServiceRunning()) {
                dorveRenUseCase.requestStop()
            }
            listener.showSendDorveRenDialog(PreState.START)
        }
    }

    fun setState(state: PreState) {
        preState = state
    }

    /**
     * Sends the stopped log as the phone does, with the screen's progress and result message. The
     * screen must have chosen STOP first (setState); otherwise nothing is sent.
     */
    fun sendDorveRen() {
        if (preState != PreState.STOP) return
        lifecycleOwner.lifecycleScope.launch {
            listener.setProgressMessage(R.string.travel_log_sending_message)
            listener.showProgress()
            val result = dorveRenUseCase.send(garageUseCase)
            listener.dismissProgress()
            if (result == DorveRenSendResult.Error) {
                listener.showToastMessage(R.string.travel_log_dialog_unsent_message)
            }
            listener.onUpdateView()
        }
    }
}
