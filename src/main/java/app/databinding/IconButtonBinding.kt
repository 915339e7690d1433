/*
 * Binds four plain variables of a small icon button layout: a click listener, an icon, a disabled
 * icon and a label. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then writes only the views whose bit is set, and the 0x10 from
 * invalidateAll writes all of them. No observables are registered, so onFieldChange never asks for
 * a rebind.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView

class IconButtonBinding private constructor (
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : IconButtonSubBinding(
    bindingComponent,
    root,
    bindings[3] as IconButtonSubLowFilledView,
    bindings[2] as TextView,
    bindings[1] as ImageView
) {
    /**
     * Bits are 0x1 disabled icon, 0x2 click listener, 0x4 icon, 0x8 label and 0x10 full
     * invalidation; each write mask below is one of these plus 0x10. The initial all-ones value is
     * replaced by 0x10 in init.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout

    /**
     * Maps four slots from the root; no extra id table is needed because every slot is bound.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Reads all four variables on each pass but writes only those whose bit is set; setLabel alone
     * gives 0x8, which matches only the 0x18 check.
     */
    protected override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
        }
        val disabledIconDrawable: Drawable? = this.disabledIconDrawable
        val clickListener: View.OnClickListener? = this.clickListener
        val iconDrawable: Drawable? = this.iconDrawable
        val label: String? = this.label
        // The same listener goes to the inner icon button and to the root layout, so a tap on
        // either one reaches it.
        if ((dirtyFlags and 0x12L) != 0L) {
                // api target 1
                this.iconButton.onClickButtonListener = clickListener
                this.rootLayout.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x14L) != 0L) {
                // api target 1
                this.iconButton.iconDrawable = iconDrawable
        }
        if ((dirtyFlags and 0x18L) != 0L) {
                // api target 1
                TextViewBindingAdapter.setText(this.labelView, label)
        }
        // The disabled drawable is shown in iconView, apart from the icon handed to iconButton.
        if ((dirtyFlags and 0x11L) != 0L) {
                // api target 1
                this.iconView.setImageDrawable(disabledIconDrawable)
        }
    }
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Each recognised id routes to its setter; an unknown id returns false and changes nothing.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (261 == variableId) {
            setDisabledIcon(variable as Drawable?)
        }
        else if (31 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        }
        else if (60 == variableId) {
            setIcon(variable as Drawable?)
        }
        else if (278 == variableId) {
            setLabel(variable as String?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setDisabledIcon(disabledIcon: Drawable?): Unit {
            this.disabledIconDrawable = disabledIcon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(261)
        super.requestRebind()
    }
    override fun setClickListener(clickListener: View.OnClickListener?): Unit {
            this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }
    override fun setIcon(icon: Drawable?): Unit {
            this.iconDrawable = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    override fun setLabel(label: String?): Unit {
            this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(278)
        super.requestRebind()
    }

    /**
     * Clears the lookup tags on the bound views, keeps the root layout for the click listener, and
     * forces the first full bind through invalidateAll.
     */
    init {
            this.iconButton.setTag(null)
            this.labelView.setTag(null)
            this.rootLayout = bindings[0] as ConstraintLayout
            this.rootLayout.setTag(null)
            this.iconView.setTag(null)
            this.setRootTag(root)
            invalidateAll()
    }
}
