/*
 * Drives a search result panel from four variables: an error type, a message text, a retry
 * callback and a search status. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, and
 * recomputes and writes only the view groups whose input bits are set. The bits are 0x1 errorType,
 * 0x2 text, 0x4 retryCallback and 0x8 searchStatus, while 0x10 forces every group; 0x20 to 0x100
 * are local branch markers set during a pass. The retry button's click goes through one reused
 * RetryCallbackFunction that forwards to the callback bound most recently.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.bike.ui.setOnClickButton
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import app.ui.binding.setVisibleIfNotNull

/**
 * The base class receives the button at index 4 and text views at indexes 2 and 3; indexes 0, 1
 * and 5 are kept as fields here.
 */
class SearchResultBinding2 private constructor (bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SearchResultBinding(bindingComponent, root, bindings[4] as com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView, bindings[2] as android.widget.TextView, bindings[3] as android.widget.TextView
) {
    // reused click function for the retry button
    var mRetryFunction: RetryCallbackFunction? = null

    // state
    var mDirtyFlags = (-1).toLong()

    // views
    val mboundView0: ConstraintLayout
    val mboundView1: ConstraintLayout
    val mboundView5: ProgressBar

    /**
     * Maps the layout's six views, with no included layouts and no id-only views, into the array
     * that the primary constructor reads by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    /**
     * True while any variable change has not yet been applied by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every top-level mask in executeBindings, because each of 0x11,
            // 0x13, 0x14 and 0x18 includes it.
            mDirtyFlags = 16
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each setter below stores its variable, ORs in its own bit, notifies property listeners and
     * schedules a rebind; setting the same value again still marks that group dirty.
     */
    override fun setErrorType(variable: SearchErrorType?) {
        mErrorType = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }
    override fun setRetryCallback(variable: LoadingRetryCallback?) {
        mRetryCallback = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(230)
        super.requestRebind()
    }
    override fun setSearchStatus(variable: SearchStatus?) {
        mSearchStatus = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(243)
        super.requestRebind()
    }
    override fun setText(variable: String?) {
        mText = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a fresh bit for the next pass instead of losing its change.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // localize variables for thread safety
        // errorType
        val errorType0 = mErrorType
        // text
        val text0 = mText
        // retryCallback
        val retryCallback0 = mRetryCallback
        // searchStatus
        val searchStatus = mSearchStatus
        var title: Int = 0
        var buttonName: Int? = null
        var errorTypeButtonNameNotNull: Boolean = false
        var textNotNull: Boolean = false
        var retryCallbackOnClickLoadingE: RetryCallbackFunction? = null
        var searchStatusFailed: Boolean = false
        var searchStatusLoading: Boolean = false
        var searchStatusNotSuccess: Boolean = false
        var androidStringErrorTypeMessage: String? = null
        var searchStatusFailedSearchStatusNoData: Boolean = false
        var androidStringTextNullMessage: String? = null
        // With a null error type, title stays 0 and buttonName stays null, so the button is hidden
        // and the title is cleared further down.
        if ((dirtyFlags and 0x11).toLong() != 0L) {

                if (errorType0 != null) {
                    // read errorType.title
                    title = errorType0.title
                    // read errorType.buttonName
                    buttonName = errorType0.buttonName
                }
            // read errorType.buttonName != null
            errorTypeButtonNameNotNull = buttonName != null
        }
        // This also reruns on error type changes (0x13), because the subtitle falls back to the
        // error message; 0x80 marks that the fallback is needed.
        if ((dirtyFlags and 0x13).toLong() != 0L) {
            textNotNull = text0 != null
            if (textNotNull) {
                dirtyFlags = dirtyFlags or 0x100
            } else {
                dirtyFlags = dirtyFlags or 0x80
            }
        }
        // A null callback leaves the click target null, and that null is passed to
        // setOnClickButton as is.
        if ((dirtyFlags and 0x14).toLong() != 0L && retryCallback0 != null) {
            var retryFunction = mRetryFunction
            if (retryFunction == null) {
                retryFunction = RetryCallbackFunction()
                mRetryFunction = retryFunction
            }
            retryFunction.callback = retryCallback0
            retryCallbackOnClickLoadingE = retryFunction
        }
        // 0x40 marks Failed and 0x20 any other status; only the 0x20 case goes on to test NoData,
        // since Failed already shows the panel.
        if ((dirtyFlags and 0x18).toLong() != 0L) {
            // searchStatus == SearchStatus.Failed
            searchStatusFailed = searchStatus == SearchStatus.Failed
            // searchStatus == SearchStatus.Loading
            searchStatusLoading = searchStatus == SearchStatus.Loading
            // searchStatus != SearchStatus.Success
            searchStatusNotSuccess = searchStatus != SearchStatus.Success
            if (searchStatusFailed) {
                dirtyFlags = dirtyFlags or 0x40
            } else {
                dirtyFlags = dirtyFlags or 0x20
            }
        }
        if ((dirtyFlags and 0x80).toLong() != 0L) {
            // read errorType.message
            androidStringErrorTypeMessage = if (errorType0 != null) root.context.getString(errorType0.message) else null
        }
        // searchStatus == SearchStatus.NoData
        val searchStatusNoData = (dirtyFlags and 0x20) != 0L && searchStatus == SearchStatus.NoData
        // Example: status NoData sets 0x20, so searchStatusNoData is true and mboundView1 shows.
        // Success also sets 0x20 but compares false, which hides both mboundView1 and mboundView0.
        if ((dirtyFlags and 0x18).toLong() != 0L) {
            // read (searchStatus == SearchStatus.Failed) or (searchStatus == SearchStatus.NoData)
            searchStatusFailedSearchStatusNoData = if (searchStatusFailed) true else searchStatusNoData
        }
        if ((dirtyFlags and 0x13).toLong() != 0L) {
            // Subtitle precedence: non-null text, then the error type's message string, then null
            // when both are null.
            androidStringTextNullMessage = if (textNotNull) text0 else androidStringErrorTypeMessage
        }
        if ((dirtyFlags and 0x11).toLong() != 0L) {

            setVisibleIfNotNull(this.retryButton, errorTypeButtonNameNotNull)
            this.retryButton.textResId = buttonName
            // A title of 0 means no resource id was read, so the text is cleared instead of being
            // looked up.
            if (title != 0) this.title.setText(title) else this.title.text = null
        }
        if ((dirtyFlags and 0x14).toLong() != 0L) {

            this.retryButton.setOnClickButton(retryCallbackOnClickLoadingE)
        }
        if ((dirtyFlags and 0x13).toLong() != 0L) {

            TextViewBindingAdapter.setText(this.subtitle, androidStringTextNullMessage)
        }
        if ((dirtyFlags and 0x18).toLong() != 0L) {

            setVisibleIfNotNull(this.mboundView0, searchStatusNotSuccess)
            setVisibleIfNotNull(this.mboundView1, searchStatusFailedSearchStatusNoData)
            // A null status counts as not Success, so mboundView0 stays visible while mboundView1
            // and the progress bar are hidden.
            setVisibleIfNotNull(this.mboundView5, searchStatusLoading)
        }
    }

    /**
     * Adapts a LoadingRetryCallback to a no-argument function for setOnClickButton;
     * executeBindings assigns callback before it hands the instance to the button.
     */
    class RetryCallbackFunction : Function0<Unit> {
        lateinit var callback: LoadingRetryCallback

        override fun invoke() {
            callback.onClickLoadingErrorButton()
        }
    }

    init {
        this.retryButton.setTag(null)
        this.title.setTag(null)
        this.subtitle.setTag(null)
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView1.setTag(null)
        this.mboundView5 = bindings[5] as android.widget.ProgressBar
        this.mboundView5.setTag(null)
        setRootTag(root)
        // Called last, after every view field is assigned, so that the first pass writes all
        // groups.
        invalidateAll()
    }
}
