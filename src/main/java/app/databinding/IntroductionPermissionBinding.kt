package app.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.bike.ui.setOnClickButton
import app.introduction.IntroductionPermissionViewModel
import app.introduction.RequestPermissionLambda
import app.trafficmap.compose.bindIconDrawable
import app.trafficmap.compose.bindSubText
import app.trafficmap.compose.bindText
import app.trafficmap.compose.bindWithDivider
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView
import kotlinx.coroutines.launch

/**
 * Binding for the permission introduction page. Its views are passed in directly rather than
 * mapped here.
 */
internal class IntroductionPermissionBinding(
    component: DataBindingComponent?,
    view: View,
    startButton: TextButtonMainHighFilledView,
    agreementChips: IntroductionAgreementChipsView,
    firstItemView: IconWithTextListItemView,
    secondItemView: IconWithTextListItemView,
    firstLabel: TextView,
    secondLabel: TextView
) : IntroductionFragmentBinding(
    component,
    view,
    startButton,
    agreementChips,
    firstItemView,
    secondItemView,
    firstLabel,
    secondLabel
) {
    /**
     * Created on the first bind that has a model, then reused and repointed at each newer model.
     */
    var startCallback: StartCallback? = null

    // Dirty bits: 1 = title, 2 = isOldOs, 4 = subText, 8 = currentStep,
    // 0x10 = view model, 0x20 = full rebind.
    var dirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Slots are 0 title, 1 isOldOs, 2 subText, 3 currentStep. Each sets its own dirty bit, and
        // only property id 0 counts.
        when (localFieldId) {
            0 -> {
                val observable = obj as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                val observable = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                val observable = obj as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                val observable = obj as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun setViewModel(viewModel: IntroductionPermissionViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var startCb: StartCallback?
        val showPushItem: Boolean
        val viewModelTitle: Int
        val viewModelSubText: Int
        val viewModelCurrentStep: Int
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = mViewModel
        // 63 is any bit. Each sub-mask is its own bit plus 48 (model or full rebind): 49 title, 50
        // isOldOs, 52 subText, 56 currentStep. A title change therefore reads only the title.
        if (flags and 63L != 0L) {
            if (flags and 49L != 0L) {
                val title = model?.title
                updateRegistration(0, title)
                viewModelTitle = title?.get() ?: 0
            } else {
                viewModelTitle = 0
            }
            if (flags and 50L != 0L) {
                val isOldOs = model?.isOldOs
                updateRegistration(1, isOldOs)
                val oldOs = isOldOs?.get() ?: false
                // The push item is shown unless the OS is old. With no model the flag reads false,
                // so the item shows.
                showPushItem = !oldOs
            } else {
                showPushItem = false
            }
            if (flags and 52L != 0L) {
                val subText = model?.subText
                updateRegistration(2, subText)
                viewModelSubText = subText?.get() ?: 0
            } else {
                viewModelSubText = 0
            }
            if (flags and 56L != 0L) {
                val currentStep = model?.currentStep
                updateRegistration(3, currentStep)
                viewModelCurrentStep = currentStep?.get() ?: 0
            } else {
                viewModelCurrentStep = 0
            }
            // With no model the button gets a null callback, while the cached StartCallback keeps
            // its previous model.
            if (flags and 48L != 0L && model != null) {
                startCb = startCallback
                if (startCb == null) {
                    startCb = StartCallback()
                    startCallback = startCb
                }
                startCb.viewModel = model
            } else {
                startCb = null
            }
        } else {
            viewModelTitle = 0
            viewModelSubText = 0
            startCb = null
            viewModelCurrentStep = 0
            showPushItem = false
        }
        // Icons, texts and dividers do not depend on the model, so they are set only on a full
        // rebind.
        if (flags and 32L != 0L) {

            startButton.iconDrawable = AppCompatResources.getDrawable(
                startButton.context,
                R.drawable.vector_arrow_forward
            )
            startButton.buttonText = startButton.getResources().getString(R.string.introduction_button_start)
            firstItemView.bindIconDrawable(
                AppCompatResources.getDrawable(
                    firstItemView.context,
                    R.drawable.vector_current_position_on
                )!!
            )
            firstItemView.bindText(
                firstItemView.getResources()
                    .getString(R.string.introduction_permission_page_title_location)
            )
            firstItemView.bindSubText(
                firstItemView.getResources()
                    .getString(R.string.introduction_permission_page_description_location)
            )
            firstItemView.bindWithDivider(true)
            secondItemView.bindIconDrawable(
                AppCompatResources.getDrawable(
                    secondItemView.context,
                    R.drawable.vector_notifications_active
                )!!
            )
            val textView = secondItemView
            textView.bindText(textView.resources.getString(R.string.introduction_permission_page_title_push))
            val textView2 = secondItemView
            textView2.bindSubText(
                textView2.resources.getString(R.string.introduction_permission_page_description_push)
            )
            secondItemView.bindWithDivider(true)
        }
        if (flags and 48L != 0L) {
            startButton.setOnClickButton(startCb)
        }
        if (flags and 56L != 0L) {
            // Without a model the step defaults to 0.
            agreementChips.selectedIndex = viewModelCurrentStep
        }
        if (flags and 50L != 0L) {
            setVisibleIfNotNull(secondItemView, showPushItem)
        }
        if (flags and 52L != 0L) {
            firstLabel.setText(viewModelSubText)
        }
        if (flags and 49L != 0L) {
            secondLabel.setText(viewModelTitle)
        }
    }

    /**
     * viewModel must be assigned before invoke, or the lateinit access throws.
     */
    class StartCallback :
        Function0<Unit> {
        lateinit var viewModel: IntroductionPermissionViewModel

        override fun invoke() {
            viewModel.viewModelScope.launch { RequestPermissionLambda(viewModel)(this) }
        }
    }
}
