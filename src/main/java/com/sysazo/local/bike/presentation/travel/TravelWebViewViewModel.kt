/*
 * Keeps toolbar state for a travel web view and, when a page carries a rally id, looks up that
 * rally's check-in spots and asks the navigator to confirm syncing them.
 * confirmRallyDataSyncFromUrl stores the rally id taken from the page URL, and
 * confirmRallyDataSync later reuses that stored id. Both share one disposable, so starting a new
 * lookup cancels the previous one. onCleared drops the navigator and cancels any pending lookup.
 */
package com.sysazo.local.bike.presentation.travel

import android.net.Uri
import androidx.databinding.ObservableBoolean
import io.reactivex.disposables.Disposable
import app.checkin.rally.CheckInRallySync
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import app.util8.disposeIfNotDisposed

class TravelWebViewViewModel(
    private var navigator: TravelWebViewNavigator?,
    private val checkInRallyManager: CheckInRallySync,
    private val travelInfoUseCase: TravelInfoUseCase,
    private val memberUseCase: MemberUseCase
) : ToolbarViewModel(navigator, visibleNavigationIcon = true) {
    private var checkInRallyDisposable: Disposable? = null
    /**
     * Set only by confirmRallyDataSyncFromUrl; while it is null, confirmRallyDataSync does
     * nothing.
     */
    private var currentPageRallyId: String? = null

    val isPortrait = ObservableBoolean(false)
    val isMember = ObservableBoolean(memberUseCase.isMember)

    /**
     * errorMessage is shown both when the lookup returns an empty list and when it fails; when it
     * is null, both cases stay silent.
     */
    fun confirmRallyDataSync(errorMessage: Int? = null) {
        currentPageRallyId?.let {
            checkInRallyDisposable.disposeIfNotDisposed()
            checkInRallyDisposable = travelInfoUseCase.selectFromRallyId(it)
                .subscribe(
                    { checkInRallyList ->
                        if (checkInRallyList.isNotEmpty()) {
                            // The sync is passed as a callback, so it runs only if the navigator
                            // invokes it.
                            navigator?.showConfirmRallyDataSync { checkInRallyManager.syncCheckInRallySpots(checkInRallyList) }
                        } else {
                            errorMessage?.let { navigator?.showSnackMessage(it) }
                        }
                    },
                    { _ ->
                        errorMessage?.let { navigator?.showSnackMessage(it) }
                    }
                )
        }
    }

    fun confirmRallyDataSyncFromUrl(url: String) {
        val uri = Uri.parse(url)
        // A URL without a rallyId parameter returns here and keeps the previously stored id.
        val rallyId = uri.getQueryParameter("rallyId") ?: return
        currentPageRallyId = rallyId
        checkInRallyDisposable.disposeIfNotDisposed()
        checkInRallyDisposable = travelInfoUseCase.selectFromRallyId(rallyId)
            .subscribe(
                { checkInRallyList ->
                    if (checkInRallyList.isNotEmpty()) {
                        navigator?.showConfirmRallyDataSync { checkInRallyManager.syncCheckInRallySpots(checkInRallyList) }
                    }
                },
                { _ -> }
            )
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
        checkInRallyDisposable.disposeIfNotDisposed()
    }
}
