/*
 * Drives a MapEmergencyCallView from an EmergencyCallViewModel2. The model's observable button
 * state becomes the view's buttonState. The view's click callback goes through clickHandler to
 * run, which calls the model's listener. Changes are recorded as bits in mDirtyFlags and applied
 * together in executeBindings.
 */
package app.navi.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.library.baseAdapters.BR
import app.map.ui2.EmergencyCallViewModel2
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import com.sysazo.naviparts.view.map.widget.MapEmergencyCallView
import ui.listener.ActionFunction

class EmergencyCallButtonBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    objs: Array<Any?>
) : SectionBinding(root, 1, component), ActionFunction.Action2 {

    /**
     * mapBindings collects one view from root, which the private constructor casts from index 0.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 1, null, null)
    )

    /**
     * Starts with all bits set; init then calls invalidateAll, which replaces the value with 0x4.
     * Bits: 0x1 button state changed, 0x2 model set, 0x4 full invalidation.
     */
    var mDirtyFlags: Long = -1

    val emergencyCallView: MapEmergencyCallView

    val clickHandler: ActionFunction

    init {
        this.emergencyCallView = objs[0] as MapEmergencyCallView
        this.emergencyCallView.tag = null
        setRootTag(root)
        // Passes this binding as the Action2 callback, so the handler's target is run below.
        this.clickHandler = ActionFunction(this)
        invalidateAll()
    }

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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelButtonState(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeModelButtonState(`object`: ObservableField<*>?, fieldId: Int): Boolean {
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

    override fun setModel(model: EmergencyCallViewModel2?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var modelButtonStateGet: EmergencyCallButtonState? = null
        val model = this.model
        var modelButtonState: ObservableField<EmergencyCallButtonState>? = null
        // Any of the three bits re-registers the current model's buttonState under local id 0, so
        // after a model swap onFieldChange follows the new observable.
        if ((dirtyFlags and 0x7L) != 0L) {
            modelButtonState = model?.buttonState

            updateRegistration(0, modelButtonState)

            modelButtonStateGet = modelButtonState?.get()
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // A null model, a null buttonState or a null value all fall back to HIDDEN.
            emergencyCallView.buttonState = modelButtonStateGet ?: EmergencyCallButtonState.HIDDEN
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // Wired only on full invalidation, because run reads the model when the click happens,
            // so a later setModel needs no rewiring.
            emergencyCallView.onClickEmergencyCall = { clickHandler.invoke() }
        }
    }

    // Listener Stub Implementations
    override fun run() {
        // With no model or no listener, a click does nothing.
        val modelListener = model?.listener
        modelListener?.onEmergencyCall()
    }
}
