/*
 * Binds a chip made of a root ConstraintLayout, an icon and a label, all from fixed resources
 * rather than observable data. The constructor maps three views, clears their tags, builds the
 * click callback and calls invalidateAll, which stores bit 0x8 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock. Because 0x8 falls inside both
 * the label mask 9 and the color mask 10, one pass sets the text, icon, colors, unselected state
 * and click listener together.
 */
package app.navi.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.sysazo.local.bike.R.color as ChipColorRes
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setTintByCondition
import app.ui.binding.setTextColorRes
import ui.listener.IndexedClickListener

// The views are mapped before the superclass constructor, which takes the icon and label.
class ChipDataBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : IconLabelBinding(
    view, bindings[1] as ImageView, bindings[2] as TextView, bindingComponent
), IndexedClickListener.ClickHandler {
    /**
     * Holds all bits until invalidateAll in init stores 0x8; every read and write here goes
     * through the lock on this.
     */
    var dirtyFlags: Long = -1
    val mboundView0: ConstraintLayout
    val callback: IndexedClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    init {
        icon.setTag(null)
        label.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        setRootTag(view)
        callback = IndexedClickListener(this, 1)
        // Runs last so callback is already assigned when executeBindings attaches it to the root.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8
        }
        requestRebind()
    }

    @Override
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Nothing is registered for observation, so field changes never mark this binding dirty.
        return false
    }

    override fun onItemClick(view: View?, sourceId: Int) {}

    @Override
    override fun executeBindings() {
        // Copying and zeroing the flags in one locked step means any bits set while the pass runs
        // stay for the next rebind.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var javaLangStringLabel: String? = null
        val labelDirty = dirtyFlags and 9
        if (labelDirty != 0L) {
            javaLangStringLabel = root.getContext().getString(0)
        }
        val colorDirty = dirtyFlags and 10
        var textIconColor: Int = 0
        var textIconColorColor: Int = 0
        if (colorDirty != 0L) {
            textIconColor = ChipColorRes.chip_default_text_icon
            textIconColorColor = ChipColorRes.chip_selected_text_icon
        }
        if (labelDirty != 0L) {
            setImageResourceOrNull(icon, 0)
            TextViewBindingAdapter.setText(label, javaLangStringLabel)
        }
        if (colorDirty != 0L) {
            icon.setTintByCondition(false, textIconColorColor, textIconColor
            )
            label.setTextColorRes(textIconColor)
            mboundView0.setSelected(false)
        }
        if (dirtyFlags and 8 != 0L) {
            mboundView0.setOnClickListener(callback)
        }
    }
}
