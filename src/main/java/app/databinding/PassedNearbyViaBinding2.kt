/*
 * Binds a passed-nearby-via banner to PassedNearbyViaViewModel. The banner's visibility follows
 * viewModel.isVisible through setVisibilityAnimated, and its progress bar animates toward
 * viewModel.progress. Observable changes reach onFieldChange, which sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose mask matches. Icon and label clicks come back through onClick, and the end of each
 * progress animation calls onClickDeleteVia.
 */
package app.databinding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.util.SparseIntArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.ui.binding.setVisibilityAnimated
import com.sysazo.local.bike.BR
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.passedNearbyVia.PassedNearbyViaView
import com.sysazo.local.bike.presentation.passedNearbyVia.PassedNearbyViaViewModel

/**
 * Slots of the mapped bindings array: 0 is the root PassedNearbyViaView, 1 the icon, 2 the label,
 * 3 the progress bar and 4 the message view registered in sViewsWithIds.
 */
class PassedNearbyViaBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : PassedNearbyViaBinding(root, bindings[1] as ImageView, bindings[2] as TextView, bindingComponent)
    , ClickListener.ClickHandler {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    /**
     * Bit layout: 0x1 means progress changed, 0x2 visibility changed, 0x4 view model replaced and
     * 0x8 full invalidation. The start value of -1 marks everything dirty until invalidateAll
     * narrows it to 0x8.
     */
    private var mDirtyFlags = -1L

    private val passedNearbyVia: PassedNearbyViaView
    private val progressBar: ProgressBar

    init {
        this.passedNearbyVia = bindings[0] as PassedNearbyViaView
        this.passedNearbyVia.setTag(null)
        this.progressBar = bindings[3] as ProgressBar
        this.progressBar.setTag(null)
        this.iconView.setTag(null)
        this.labelView.setTag(null)
        setRootTag(root)
    }

    /**
     * True from a change until the next executeBindings clears the flags; the read uses the same
     * lock as the writers.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with 0x8 rather than ORing them in. 0x8 matches masks 0xd and 0xe and the
     * one-time 0x8 block, so the next pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is
     * viewModel.progress and 1 is viewModel.isVisible. Any other slot returns false and asks for
     * no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelProgress(`object` as ObservableInt, fieldId)
            1 -> return onChangeViewModelVisible(`object` as ObservableBoolean, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification marks progress dirty; any other field id returns false.
     */
    private fun onChangeViewModelProgress(ViewModelProgress: ObservableInt, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelVisible(ViewModelVisible: ObservableBoolean, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * clickId 1 comes from mClickListener on the icon and 2 from mCallback3 on the label. Both
     * close with the same argument, and neither does anything while no view model is set.
     */
    override fun onClick(view: View?, clickId: Int) {
        // passed_nearby_via
        when (clickId) {
            1 -> {
                // passed_nearby_via
                // viewModel.onClickClose()
                val viewModelOnClickClose1 = this.viewModel
                // viewModel != null
                if (viewModelOnClickClose1 != null) {


                    viewModelOnClickClose1.onClickClose(true)
                }
            }
            2 -> {
                // passed_nearby_via
                // viewModel.onClickClose()
                val viewModelOnClickClose2 = this.viewModel
                // viewModel != null
                if (viewModelOnClickClose2 != null) {


                    viewModelOnClickClose2.onClickClose(true)
                }
            }
        }
    }

    fun onClickDeleteVia() {
        // passed_nearby_via
        // viewModel.onClickDeleteVia()
        val viewModelOnClickDeleteVia = this.viewModel
        // viewModel != null
        if (viewModelOnClickDeleteVia != null) {
            viewModelOnClickDeleteVia.onClickDeleteVia()
        }
    }

    /**
     * Bit 0x4 is in both masks 0xd and 0xe, so the next pass rereads progress, interpolator,
     * visibility and both animation ids from the new model.
     */
    override fun setViewModel(viewModel: PassedNearbyViaViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    /**
     * Executes the bindings.
     */
    override fun executeBindings() {
        // Takes and clears the flags under the lock, so a change arriving while views are updated
        // sets a fresh bit for the following pass.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        var viewModelAnimator: LinearInterpolator? = null
        var viewModelProgressGet: Int = 0
        var viewModelProgress: ObservableInt? = null
        var showAnim: Int = 0
        var hideAnim: Int = 0
        var viewModelVisibleGet: Boolean = false
        var viewModel: PassedNearbyViaViewModel? = this.viewModel
        var viewModelVisible: ObservableBoolean? = null

        // Example: a progress-only change leaves flags at 0x1. 0x1 and 0xd is nonzero while 0x1
        // and 0xe is zero, so progress is animated and visibility is left alone.
        if ((dirtyFlags and 0xfL) != 0L) {

                if ((dirtyFlags and 0xdL) != 0L) {
                    // read viewModel.progress and viewModel.interpolator
                    viewModelProgress = viewModel?.progress
                    viewModelAnimator = viewModel?.interpolator



                    // Moves the slot 0 observer onto the current progress observable, so its later
                    // set calls arrive in onFieldChange as localFieldId 0.
                    this.updateRegistration(0, viewModelProgress)


                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress?.get() ?: 0
                }
                if ((dirtyFlags and 0xeL) != 0L) {

                            // read viewModel.isVisible
                    viewModelVisible = viewModel?.isVisible

                        // read viewModel.hideAnim and viewModel.showAnim
                    hideAnim = viewModel?.hideAnim ?: 0
                    // Without a view model, both animation ids stay 0 and visibility is false.
                    showAnim = viewModel?.showAnim ?: 0
                    this.updateRegistration(1, viewModelVisible)


                    // read viewModel.isVisible.get()
                    viewModelVisibleGet = viewModelVisible?.get() ?: false
                }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            setVisibilityAnimated(this.passedNearbyVia, showAnim, hideAnim, viewModelVisibleGet)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Progress values are drawn against this max, so a progress of 500 fills half the bar.
            this.progressBar.max = 1000
            this.iconView.setOnClickListener(mClickListener)
            this.labelView.setOnClickListener(mCallback3)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // Animate the bar to the new progress; without animation the value is set directly
            val bar: ProgressBar = this.progressBar
            val animate: Boolean? = true
            val listener: Runnable? = mProgressCallback2
            if (animate == true) {
                // With one target value, the animator runs from the bar's current progress to the
                // new value over 15000 ms. It uses the model's interpolator when one is present,
                // otherwise DecelerateInterpolator.
                val animator = ObjectAnimator.ofInt(bar, "progress", viewModelProgressGet)
                animator.duration = 15000L
                animator.interpolator = viewModelAnimator ?: DecelerateInterpolator()
                if (listener != null) {
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            listener.run()
                        }
                    })
                }
                animator.start()
                return
            }
            bar.progress = viewModelProgressGet
        }
    }
    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.navi_passed_nearby_via_message, 4)
        }
    }
    private val mClickListener: ClickListener
    private val mProgressCallback2: Runnable
    private val mCallback3: ClickListener


    init
    {
        this.mClickListener = ClickListener(this, 1)
        // The end of the progress animation deletes the via; click ids 1 and 2 go to onClick.
        this.mProgressCallback2 = Runnable { onClickDeleteVia() }
        this.mCallback3 = ClickListener(this, 2)
        // Runs after every listener field is assigned, because the first pass's 0x8 block hands
        // mClickListener and mCallback3 to the views.
        invalidateAll()
    }
}
