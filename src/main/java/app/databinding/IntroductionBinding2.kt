package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.bike.ui.setOnClickButton
import app.introduction.IntroductionPermissionViewModel
import app.introduction.RequestPermissionLambda
import app.trafficmap.compose.bindIconDrawable
import app.trafficmap.compose.bindWithDivider
import androidx.appcompat.content.res.AppCompatResources
import app.trafficmap.compose.bindSubText
import app.trafficmap.compose.bindText
import app.ui.binding.setVisible
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView
import kotlinx.coroutines.launch

/**
 * Bits of mDirtyFlags: 0x1 title, 0x2 isOldOs, 0x4 subText, 0x8 currentStep, 0x10 a new view
 * model, and 0x20 a full rebind requested by P. Each update in p tests its own field bit together
 * with 0x10 and 0x20.
 */
internal class IntroductionBinding2(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    startButton: TextButtonMainHighFilledView,
    agreementChips: IntroductionAgreementChipsView,
    firstItemView: IconWithTextListItemView,
    secondItemView: IconWithTextListItemView,
    firstLabel: TextView,
    secondLabel: TextView
) : IntroductionFragmentBinding(
    bindingComponent,
    root,
    startButton,
    agreementChips,
    firstItemView,
    secondItemView,
    firstLabel,
    secondLabel
) {
    /**
     * Created once and then reused. p only repoints its viewModel field when the view model
     * changes.
     */
    var mCallback13: StartClickCallback? = null

    /**
     * Starts at 0, so nothing is pending until P or a setter sets a bit.
     */
    var mDirtyFlags: Long = 0L

    /**
     * True while any change bit is still waiting for p.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        // This replaces the flags instead of ORing them. 0x20 alone is enough, because every mask
        // in p includes it.
        synchronized(this) { mDirtyFlags = 0x20L }
        requestRebind()
    }

    /**
     * localFieldId selects the observable: 0 is title, 1 isOldOs, 2 subText and 3 currentStep.
     * Only fieldId 0 marks a field dirty. Any other fieldId, or an unknown slot, returns false and
     * changes nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTitle(`object` as ObservableInt?, fieldId)
            1 -> return onChangeViewModelIsOldOs(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeViewModelSubText(`object` as ObservableInt?, fieldId)
            3 -> return onChangeViewModelCurrentStep(`object` as ObservableInt?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelTitle(ViewModelTitle: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsOldOs(ViewModelIsOldOs: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubText(ViewModelSubText: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCurrentStep(ViewModelCurrentStep: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setViewModel(ViewModel: IntroductionPermissionViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are read and zeroed under one lock. A change that arrives during the pass sets
        // a fresh bit and is handled by the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val ViewModel: IntroductionPermissionViewModel? = viewModel
        var callViewModelTitle: Int = 0
        var isOldOsViewVisibilityUtTrueViewVisibleViewGone: Boolean = false
        var callViewModelSubText: Int = 0
        var callViewModelCurrentStep: Int = 0
        var viewModelCallback: StartClickCallback? = null
        // 0x3f covers every bit. When none is set, all locals keep their defaults.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val viewModelTitle: ObservableInt? = ViewModel?.title
                updateRegistration(0, viewModelTitle)
                // A missing view model or title yields 0, and that 0 is passed straight to
                // setText.
                callViewModelTitle = viewModelTitle?.get() ?: 0
            }
            // With a null view model the callback stays null, so null is passed to
            // setOnClickButton instead of the previous callback.
            if (dirtyFlags and 0x30L != 0L && ViewModel != null) {
                var callback = mCallback13
                if (callback == null) {
                    callback = StartClickCallback()
                    mCallback13 = callback
                }
                callback.viewModel = ViewModel
                viewModelCallback = callback
            }
            if (dirtyFlags and 0x32L != 0L) {
                val viewModelIsOldOs: ObservableBoolean? = ViewModel?.isOldOs
                updateRegistration(1, viewModelIsOldOs)
                // Example: isOldOs true gives false for secondItemView. A null view model or a
                // null field gives true.
                isOldOsViewVisibilityUtTrueViewVisibleViewGone = !(viewModelIsOldOs?.get() ?: false)
            }
            if (dirtyFlags and 0x34L != 0L) {
                val viewModelSubText: ObservableInt? = ViewModel?.subText
                updateRegistration(2, viewModelSubText)
                callViewModelSubText = viewModelSubText?.get() ?: 0
            }
            if (dirtyFlags and 0x38L != 0L) {
                val viewModelCurrentStep: ObservableInt? = ViewModel?.currentStep
                updateRegistration(3, viewModelCurrentStep)
                callViewModelCurrentStep = viewModelCurrentStep?.get() ?: 0
            }
        }
        // Fixed icons and texts are written only on a full rebind, never when a single field
        // changes.
        if (dirtyFlags and 0x20L != 0L) {

            startButton.iconDrawable = AppCompatResources.getDrawable(startButton.getContext(), R.drawable.vector_arrow_forward)
            startButton.buttonText = startButton.getResources().getString(R.string.introduction_button_start)
            firstItemView.bindIconDrawable(AppCompatResources.getDrawable(firstItemView.getContext(), R.drawable.vector_current_position_on)!!)
            firstItemView.bindSubText(firstItemView.getResources().getString(R.string.introduction_permission_page_description_location))
            firstItemView.bindText(firstItemView.getResources().getString(R.string.introduction_permission_page_title_location))
            firstItemView.bindWithDivider(false)
            secondItemView.bindIconDrawable(AppCompatResources.getDrawable(secondItemView.getContext(), R.drawable.vector_notifications_active)!!)
            secondItemView.bindSubText(secondItemView.getResources().getString(R.string.introduction_permission_page_description_push))
            secondItemView.bindText(secondItemView.getResources().getString(R.string.introduction_permission_page_title_push))
            secondItemView.bindWithDivider(false)
        }
        if (dirtyFlags and 0x30L != 0L) {

            startButton.setOnClickButton(viewModelCallback)
        }
        if (dirtyFlags and 0x38L != 0L) {

            agreementChips.selectedIndex = callViewModelCurrentStep
        }
        if (dirtyFlags and 0x32L != 0L) {

            setVisible(secondItemView, isOldOsViewVisibilityUtTrueViewVisibleViewGone)
        }
        if (dirtyFlags and 0x34L != 0L) {

            firstLabel.setText(callViewModelSubText)
        }
        if (dirtyFlags and 0x31L != 0L) {

            secondLabel.setText(callViewModelTitle)
        }
    }

    class StartClickCallback : () -> Unit {
        var viewModel: IntroductionPermissionViewModel? = null

        override fun invoke() {
            // Not null when fired from the button, because p hands the callback out only after it
            // has set a non-null view model.
            val viewModel = this.viewModel!!
            viewModel.viewModelScope.launch { RequestPermissionLambda(viewModel)(this) }
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Maps this view id to slot 7 of the bindings array. No expression is bound to that
            // view.
            sViewsWithIds.put(R.id.introduction_agreement_bottom_layout, 7)
        }
    }
}
