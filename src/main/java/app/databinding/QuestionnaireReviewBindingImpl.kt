/*
 * Binds the questionnaire review screen, with five rating images, a message, cancel and send
 * buttons and a loading overlay, to a QuestionnaireReviewViewModel. The view model's isLoading and
 * feedbackRate observables are watched as local fields 0 and 1; their callbacks, setViewModel and
 * invalidateAll only OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, then uses masks to recompute only the dependent views. Clicks come back
 * through the numbered ClickListener instances to onClick, which forwards them to whichever view
 * model is current at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import app.callback.ClickListener
import app.ui.binding.setProgressTint
import app.ui.binding.setRippleBackground
import app.util8.getThemeColor
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.questionnaire.QuestionnaireType
import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewViewModel
import app.ui.binding.setVisibleIfNotNull

/**
 * The positional array comes from mapBindings; indices 1 to 8 go to the base class views, 9 and 10
 * to the loading views kept here, and 11 to 13 to the id-mapped views.
 */
class QuestionnaireReviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : QuestionnaireReviewBinding(
    bindingComponent,
    root,
    os[7] as TextView,
    os[1] as TextView,
    os[2] as ImageView,
    os[3] as ImageView,
    os[4] as ImageView,
    os[5] as ImageView,
    os[6] as ImageView,
    os[8] as TextView), ClickListener.ClickHandler {
    // Dirty bits: 1 = loading, 2 = feedback rate, 4 = view model, 8 = one-time bindings
    var mDirtyFlags: Long = -1L

    /**
     * Each listener carries a handler id that onClick switches on: 1 to 5 are the rating images, 6
     * is cancel and 7 is send.
     */
    val cancelCallback: ClickListener
    val rate2Callback: ClickListener
    val sendCallback: ClickListener
    val rate3Callback: ClickListener
    val rate4Callback: ClickListener
    val rate1Callback: ClickListener
    val rate5Callback: ClickListener

    val loadingProgress: ProgressBar
    val loadingContainer: FrameLayout

    /**
     * 14 is the number of array slots mapBindings fills; sViewsWithIds supplies the slots for
     * views found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)
    )

    init {

        // These views are mapped only so the array is complete; no binding uses them.
        val reviewTitleIcon = os[11] as ImageView
        val reviewTitleText = os[12] as TextView
        val reviewValues = os[13] as ConstraintLayout

        // Clearing the tags drops the markers data binding used to locate these views.
        cancelButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.loadingProgress = os[10] as ProgressBar
        this.loadingProgress.tag = null
        this.loadingContainer = os[9] as FrameLayout
        this.loadingContainer.tag = null
        messageText.tag = null
        rate1Image.tag = null
        rate2Image.tag = null
        rate3Image.tag = null
        rate4Image.tag = null
        rate5Image.tag = null
        sendButton.tag = null
        setRootTag(root)

        this.cancelCallback = ClickListener(this, 6)
        this.rate2Callback = ClickListener(this, 2)
        this.sendCallback = ClickListener(this, 7)
        this.rate3Callback = ClickListener(this, 3)
        this.rate4Callback = ClickListener(this, 4)
        this.rate1Callback = ClickListener(this, 1)
        this.rate5Callback = ClickListener(this, 5)
        // Replaces the initial -1 with the one-time bit 8, which every mask in executeBindings
        // includes, so the first pass binds everything.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // 0 is isLoading and 1 is feedbackRate, matching the updateRegistration ids in
        // executeBindings.
        return when (localFieldId) {
            0 -> onChangeViewModelIsLoading(`object` as ObservableBoolean?, fieldId)
            1 -> onChangeViewModelFeedbackRate(`object` as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelIsLoading(viewModelIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelFeedbackRate(viewModelFeedbackRate: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * The view model is read at click time, so a click before setViewModel, or after it is set to
     * null, does nothing.
     */
    override fun onClick(v: View, clickHandlerId: Int) {
        when (clickHandlerId) {
            1 -> {
                val feedbackViewModel = viewModel
                feedbackViewModel?.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.RATE_1)
            }
            2 -> {
                val feedbackViewModel2 = viewModel
                feedbackViewModel2?.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.RATE_2)
            }
            3 -> {
                val feedbackViewModel3 = viewModel
                feedbackViewModel3?.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.RATE_3)
            }
            4 -> {
                val feedbackViewModel4 = viewModel
                feedbackViewModel4?.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.RATE_4)
            }
            5 -> {
                val feedbackViewModel5 = viewModel
                feedbackViewModel5?.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.RATE_5)
            }
            6 -> {
                val feedbackViewModel6 = viewModel
                feedbackViewModel6?.onClickCancel()
            }
            7 -> {
                val feedbackViewModel7 = viewModel
                feedbackViewModel7?.onClickSend()
            }
        }
    }

    override fun setViewModel(variable: QuestionnaireReviewViewModel?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // 317 is the id this class reports for its view model property.
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelVar = viewModel
        // 0xe = 2|4|8: rating-dependent views are rebuilt when feedbackRate fires, the view model
        // changes or everything is invalidated.
        val feedbackRateFlags = dirtyFlags and 0xeL
        val rate1: Int
        val noneRate: Int
        val rate2: Int
        val rate4: Int
        val rate3: Int
        // The enum rate thresholds are read only when the rating views will be rebuilt; otherwise
        // the zeros are never used.
        if (feedbackRateFlags != 0L) {
            rate1 = QuestionnaireReviewViewModel.FeedbackRate.RATE_1.rate
            noneRate = QuestionnaireReviewViewModel.FeedbackRate.NONE.rate
            rate2 = QuestionnaireReviewViewModel.FeedbackRate.RATE_2.rate
            rate4 = QuestionnaireReviewViewModel.FeedbackRate.RATE_4.rate
            rate3 = QuestionnaireReviewViewModel.FeedbackRate.RATE_3.rate
        } else {
            rate1 = 0
            noneRate = 0
            rate2 = 0
            rate4 = 0
            rate3 = 0
        }
        var rate1Selected = false
        var rate2Selected = false
        var rate3Selected = false
        var rate4Selected = false
        var rate5Selected = false
        var textColor = 0
        var messageId = 0
        var backgroundColor = 0
        var isRated = false
        var isLoading = false
        // 0xf covers every dirty bit, so this block is skipped only when nothing changed.
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd = 1|4|8: loading state is read on its own change, a new view model or a full
            // rebind, but not on a rating change.
            if ((dirtyFlags and 0xdL) != 0L) {
                val loading = viewModelVar?.isLoading
                // Moves the field-0 listener to the current view model's isLoading, detaching it
                // from any earlier one.
                updateRegistration(0, loading)
                if (loading != null) {
                    isLoading = loading.get()
                }
            }
            if (feedbackRateFlags != 0L) {
                val feedbackRate = viewModelVar?.feedbackRate
                updateRegistration(1, feedbackRate)
                // An unset rate falls back to 0.
                val currentFeedbackRate = feedbackRate?.get() as QuestionnaireReviewViewModel.FeedbackRate?
                val currentRate = currentFeedbackRate?.rate ?: 0
                // isRated drives the send button's enabled state, click handling and colours
                // together.
                isRated = currentFeedbackRate != QuestionnaireReviewViewModel.FeedbackRate.NONE
                if (feedbackRateFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isRated) 160L else 80L
                }
                // A star is selected when the current rate is above the rate just below it
                rate3Selected = currentRate > rate2
                // Each image is selected when the current rate exceeds the threshold of the one
                // before it; with ascending rate values, choosing RATE_3 selects images 1 to 3 and
                // leaves 4 and 5 clear.
                rate4Selected = currentRate > rate3
                rate1Selected = currentRate > noneRate
                rate2Selected = currentRate > rate1
                rate5Selected = currentRate > rate4
                // Rated gives white text, unrated a translucent gray.
                textColor = if (isRated) ViewDataBinding.getColorFromResource(sendButton, R.color.guideline_contents_color_white) else ViewDataBinding.getColorFromResource(sendButton, R.color.guideline_contents_color_gray_alpha_90)
                // Rated uses the theme's colorPrimary, unrated the same gray as the unrated text.
                backgroundColor = if (isRated) root.context.getThemeColor(R.attr.colorPrimary) else ViewDataBinding.getColorFromResource(sendButton, R.color.guideline_contents_color_gray_alpha_90)
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                // 0xc = 4|8: the message follows the view model's type, which is not observable,
                // so it is refreshed only when the view model is set or on a full rebind.
                val questionnaireType: QuestionnaireType? = viewModelVar?.type
                if (questionnaireType != null) {
                    messageId = questionnaireType.message
                }
            }
        }
        // Bit 8 alone marks the one-time setup: click listeners, the cancel button style and the
        // progress tint.
        if ((dirtyFlags and 0x8L) != 0L) {
            cancelButton.setOnClickListener(this.cancelCallback)
            cancelButton.setRippleBackground(root.context.getThemeColor(R.attr.colorPrimary), ViewDataBinding.getColorFromResource(cancelButton, R.color.guideline_contents_color_white), cancelButton.resources.getDimension(R.dimen.beginner_register_register_button_radius))
            this.loadingProgress.setProgressTint(ViewDataBinding.getColorFromResource(this.loadingProgress, R.color.guideline_main_color))
            rate1Image.setOnClickListener(this.rate1Callback)
            rate2Image.setOnClickListener(this.rate2Callback)
            rate3Image.setOnClickListener(this.rate3Callback)
            rate4Image.setOnClickListener(this.rate4Callback)
            rate5Image.setOnClickListener(this.rate5Callback)
        }
        // Null view model or missing observable leaves isLoading false for this call.
        if ((0xdL and dirtyFlags) != 0L) {
            setVisibleIfNotNull(this.loadingContainer, isLoading)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            messageText.setText(messageId)
        }
        if ((0xeL and dirtyFlags) != 0L) {
            rate1Image.isSelected = rate1Selected
            rate2Image.isSelected = rate2Selected
            rate3Image.isSelected = rate3Selected
            rate4Image.isSelected = rate4Selected
            rate5Image.isSelected = rate5Selected
            // Disabling send until rated, together with the clickable flag passed to setOnClick
            // below, keeps an unrated form from being sent.
            sendButton.isEnabled = isRated
            sendButton.setRippleBackground(backgroundColor, textColor, sendButton.resources.getDimension(R.dimen.beginner_register_register_button_radius))
            ViewBindingAdapter.setOnClick(sendButton, this.sendCallback, isRated)
        }
    }

    /**
     * Maps layout ids to array slots for views found by id rather than by tag.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.review_title_ic, 11)
            sViewsWithIds.put(R.id.review_title_text, 12)
            sViewsWithIds.put(R.id.review_values, 13)
        }
    }
}
