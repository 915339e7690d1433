/*
 * Binds a search-result spot view model to a screen that has a loading area, an error or content
 * area and two buttons. A change to the observable error type or search status sets a bit in
 * dirtyFlags, and so do replacing the view model and invalidating everything. requestRebind then
 * leads to executeBindings, which takes and clears those bits under a lock and recomputes only the
 * views that depend on them. The error type drives the title, the subtitle, the no-result views
 * and the high button. The search status decides which container and whether the progress bar are
 * visible. Two small handler objects are created once and reused, and they forward button clicks
 * to the current view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.bike.ui.setOnClickButton
import app.ui.binding.setVisible
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonSubLowFilledView
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel

/**
 * Slots 6, 7, 2 and 3 of the mapped view array are handed to the base class. The init block reads
 * slots 0, 1, 4, 5 and 8 into its own fields.
 */
class FenmeTiaResultSpotBinding2 private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FenmeTiaResultSpotBinding(
    component,
    view,
    os[6] as TextButtonSubLowFilledView?,
    os[7] as TextButtonMainHighFilledView?,
    os[2] as TextView?,
    os[3] as TextView?
) {
    /**
     * Bit 1 marks an error-type change, bit 2 a search-status change, bit 8 a replaced view model
     * and bit 16 a full refresh. executeBindings adds 0x20, 0x80 and 0x100 only to its local copy.
     * The field starts at -1 (every bit set), but init's invalidateAll replaces it with 16 at
     * once.
     */
    var dirtyFlags: Long = -1

    val loadingContainer: ConstraintLayout
    val contentContainer: ConstraintLayout
    val noResultText: TextView
    val noResultLayout: LinearLayout
    val loadingProgress: ProgressBar

    var loadingErrorListener: LoadingErrorRetryHandler? = null
    var googleMapListener: GoogleMapSearchHandler? = null

    /**
     * mapBindings walks the root and fills a 10-slot array with the tagged views. Through
     * sViewsWithIds it also puts the loading_error_message view in slot 9.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        10,
        null,
        sViewsWithIds
    ))

    /**
     * Each slot is cast to its expected view type and has its tag cleared after mapping. The root
     * then gets this binding's tag, and invalidateAll schedules the first full bind.
     */
    init {
        this.lowButton.setTag(null)
        this.highButton.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.loadingContainer = os[0] as ConstraintLayout
        this.loadingContainer.setTag(null)
        this.contentContainer = os[1] as ConstraintLayout
        this.contentContainer.setTag(null)
        this.noResultText = os[4] as TextView
        this.noResultText.setTag(null)
        this.noResultLayout = os[5] as LinearLayout
        this.noResultLayout.setTag(null)
        this.loadingProgress = os[8] as ProgressBar
        this.loadingProgress.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reads dirtyFlags under the same lock the setters use, so a bit set from another thread is
     * seen.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigning 16 instead of OR-ing replaces any pending bits. Every mask in executeBindings
     * contains 16, so the next pass recomputes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the error type and 1 for the
     * search status. Returning true asks for a rebind, and any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelErrorType(`object` as ObservableField<SearchErrorType>?, fieldId)
            1 -> return onChangeViewModelSearchStatus(`object` as ObservableField<SearchStatus>?, fieldId)
        }
        return false
    }

    // fieldId 0 means that every property of the observable changed
    private fun onChangeViewModelErrorType(viewModelErrorType: ObservableField<SearchErrorType>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Marks bit 2, so the next pass redoes only the status-driven views and leaves the error-type
     * views alone.
     */
    private fun onChangeViewModelSearchStatus(viewModelSearchStatus: ObservableField<SearchStatus>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 8 makes the next pass read both observables again, register them again and refresh both
     * click handlers.
     */
    override fun setViewModel(viewModel: FenmeTiaResultSpotViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Flags are copied and zeroed inside the lock. A change that arrives during the pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // the error message is resolved again whenever the error type or the view model changes
        if ((currentDirtyFlags and 0x1dL) != 0L) {
            currentDirtyFlags = currentDirtyFlags or 0x20L
        }
        var loadingErrorHandler: LoadingErrorRetryHandler?
        var googleMapHandler: GoogleMapSearchHandler?
        var viewModelErrorType: ObservableField<SearchErrorType>?
        var viewModelErrorTypeGet: SearchErrorType?
        var subtitleVisible: Boolean
        var noResultVisible: Boolean
        var buttonVisible: Boolean
        var viewModelSearchStatusGet: SearchStatus?
        var viewModelSearchStatusNotSuccess: Boolean
        var viewModelSearchStatusLoading: Boolean
        var viewModelSearchStatusFailed: Boolean
        var buttonName: Int?
        var title: Int
        // For example, an error-type change (flags 1) adds 0x20 and enters this block. It skips
        // the handlers (0x18) and recomputes the error-type views (0x19). It skips the status
        // block (0x1a), which leaves the status locals false, but the later status and listener
        // writes are skipped too because their masks miss bit 1.
        if ((currentDirtyFlags and 0x1bL) != 0L) {
            // Handlers are refreshed only when the view model changed or everything is being
            // redone. A null view model leaves both locals null.
            if ((currentDirtyFlags and 0x18L) != 0L && viewModel != null) {
                loadingErrorHandler = loadingErrorListener
                if (loadingErrorHandler == null) {
                    // Created on first use and kept in the field, so later passes reuse the same
                    // listener object and only swap its view model.
                    loadingErrorHandler = LoadingErrorRetryHandler()
                    loadingErrorListener = loadingErrorHandler
                }
                loadingErrorHandler.value = viewModel
                googleMapHandler = googleMapListener
                if (googleMapHandler == null) {
                    googleMapHandler = GoogleMapSearchHandler()
                    googleMapListener = googleMapHandler
                }
                googleMapHandler.viewModel = viewModel
            } else {
                googleMapHandler = null
                loadingErrorHandler = null
            }
            if ((currentDirtyFlags and 0x19L) != 0L) {
                viewModelErrorType = if (viewModel != null) viewModel.errorType else null
                // Registering slot 0 with the current view model's observable routes its later
                // changes to onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelErrorType)
                viewModelErrorTypeGet = if (viewModelErrorType != null) viewModelErrorType.get() else null
                val noResultType = SearchErrorType.FREE_WORD_SPOT_NO_RESULT
                // A null error type counts as not no-result: the subtitle shows, the no-result
                // views hide, the title is 0 and there is no button name.
                subtitleVisible = viewModelErrorTypeGet != noResultType
                noResultVisible = viewModelErrorTypeGet == noResultType
                if (viewModelErrorTypeGet != null) {
                    buttonName = viewModelErrorTypeGet.buttonName
                    title = viewModelErrorTypeGet.title
                } else {
                    title = 0
                    buttonName = null
                }
                // The high button is visible only when the error type supplies a button name.
                buttonVisible = buttonName != null
            } else {
                noResultVisible = false
                subtitleVisible = false
                title = 0
                buttonVisible = false
                viewModelErrorType = null
                viewModelErrorTypeGet = null
                buttonName = null
            }
            if ((currentDirtyFlags and 0x1aL) != 0L) {
                val viewModelSearchStatus = if (viewModel != null) viewModel.searchStatus else null
                updateRegistration(1, viewModelSearchStatus)
                viewModelSearchStatusGet = if (viewModelSearchStatus != null) viewModelSearchStatus.get() else null
                // A null status also counts as not Success, so the loading container stays visible
                // until Success arrives.
                viewModelSearchStatusNotSuccess = viewModelSearchStatusGet != SearchStatus.Success
                viewModelSearchStatusLoading = viewModelSearchStatusGet == SearchStatus.Loading
                viewModelSearchStatusFailed = viewModelSearchStatusGet == SearchStatus.Failed
                // Failed and not-failed set separate local bits, so the NoData check below is made
                // only for a status that is not Failed.
                if (viewModelSearchStatusFailed) {
                    currentDirtyFlags = currentDirtyFlags or 0x100L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x80L
                }
            } else {
                viewModelSearchStatusLoading = false
                viewModelSearchStatusNotSuccess = false
                viewModelSearchStatusFailed = false
                viewModelSearchStatusGet = null
            }
        } else {
            viewModelSearchStatusLoading = false
            noResultVisible = false
            viewModelSearchStatusNotSuccess = false
            viewModelSearchStatusFailed = false
            subtitleVisible = false
            buttonVisible = false
            googleMapHandler = null
            viewModelErrorType = null
            loadingErrorHandler = null
            viewModelErrorTypeGet = null
            viewModelSearchStatusGet = null
            buttonName = null
            title = 0
        }
        // For example, status NoData sets 0x80, so this is true. Status Failed sets 0x100 instead
        // and this is false, but errorContentVisible is still true through the failed branch.
        val viewModelSearchStatusNoData = (currentDirtyFlags and 0x80L) != 0L && viewModelSearchStatusGet == SearchStatus.NoData
        var errorMessage: String?
        if ((currentDirtyFlags and 0x20L) != 0L) {
            if (viewModel != null) {
                viewModelErrorType = viewModel.errorType
            }
            // Reads the error type again here because this block can run without the earlier one.
            // The message resource is then resolved through the root view's context.
            updateRegistration(0, viewModelErrorType)
            if (viewModelErrorType != null) {
                viewModelErrorTypeGet = viewModelErrorType.get()
            }
            val messageResId = if (viewModelErrorTypeGet != null) viewModelErrorTypeGet.message else 0
            errorMessage = root.context.getString(messageResId)
        } else {
            errorMessage = null
        }
        // The subtitle text is written only when one of the 0x1d bits is present; otherwise it
        // keeps its current text.
        val messageFlags = currentDirtyFlags and 0x1dL
        if (messageFlags == 0L) {
            errorMessage = null
        }
        val statusFlags = currentDirtyFlags and 0x1aL
        // The content container shows for a Failed or NoData status. Loading, Success and a null
        // status hide it.
        val errorContentVisible = if (statusFlags != 0L) (if (viewModelSearchStatusFailed) true else viewModelSearchStatusNoData) else false
        if ((currentDirtyFlags and 0x18L) != 0L) {
            // A null handler gives the low button a listener that does nothing, while the high
            // button always gets the current handler, null included.
            this.lowButton.onClickButton = googleMapHandler ?: {}
            this.highButton.setOnClickButton(loadingErrorHandler)
        }
        // The low button's label is a fixed string, so it is set only on a full refresh.
        if ((currentDirtyFlags and 0x10L) != 0L) {
            this.lowButton.buttonText = this.lowButton.resources.getString(
                R.string.free_word_result_open_google_map)
        }
        if ((currentDirtyFlags and 0x19L) != 0L) {
            setVisible(this.highButton, buttonVisible)
            this.highButton.textResId = buttonName
            this.titleText.setText(title)
            setVisible(this.subtitleText, subtitleVisible)
            setVisible(this.noResultText, noResultVisible)
            setVisible(this.noResultLayout, noResultVisible)
        }
        if (messageFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, errorMessage)
        }
        if (statusFlags != 0L) {
            // The loading container shows for any status other than Success, and the progress bar
            // shows only while the status is Loading.
            setVisible(this.loadingContainer, viewModelSearchStatusNotSuccess)
            setVisible(this.contentContainer, errorContentVisible)
            setVisible(this.loadingProgress, viewModelSearchStatusLoading)
        }
    }

    /**
     * Click listener for the high button that forwards to the view model's loading-error action.
     * The binding assigns value before it hands the handler out, and invoke throws if value is
     * null.
     */
    class LoadingErrorRetryHandler : () -> Unit {

        var value: FenmeTiaResultSpotViewModel? = null

        override fun invoke() {
            value!!.onClickLoadingErrorButton()
        }
    }

    /**
     * Click listener for the low button that forwards to the view model's Google Map search
     * action. It has the same non-null requirement on viewModel.
     */
    class GoogleMapSearchHandler : () -> Unit {

        var viewModel: FenmeTiaResultSpotViewModel? = null

        override fun invoke() {
            viewModel!!.onClickGoogleMapSearchButton()
        }
    }

    companion object {
        /**
         * Maps the loading_error_message view id to slot 9, so mapBindings also stores that view,
         * which has no binding tag, in the array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.loading_error_message, 9)
        }
    }
}
