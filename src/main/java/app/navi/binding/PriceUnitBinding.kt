/*
 * Shows one price in a label with a leading icon. setIcon, setSelected and setText each store a
 * value, OR in a bit (0x1 icon, 0x2 selected, 0x4 text, 0x8 full refresh) and request a rebind.
 * executeBindings then writes the icon and chooses between the price text and a no-data string. No
 * observables are registered, so onFieldChange reports no change.
 */
package app.navi.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import app.ui.binding.setTextIfChanged
import car.map.R

class PriceUnitBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, labelView: TextView) :
    IconBindingBase(bindingComponent, root, labelView) {

    @JvmField
    var mDirtyFlags = 0L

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

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setSelected(Flag: Boolean?) {
        this.selected = Flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(140)
        requestRebind()
    }

    override fun setText(Text: String?) {
        this.text = Text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(222)
        requestRebind()
    }

    override fun setIcon(Icon: Drawable?) {
        this.icon = Icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(301)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val icon = this.icon
        val flag = this.selected
        val text = this.text
        // 0x9 is icon or full refresh. 0xe is selected, text or full refresh, so a change of
        // selection alone also reruns the text choice.
        val iconDirty = 0x9L and dirtyFlags
        val textDirty = dirtyFlags and 0xeL
        // A null selected unboxes to false.
        val flagValue = if (textDirty != 0L) androidx.databinding.ViewDataBinding.safeUnbox(flag) else false
        if (iconDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(labelView, icon)
        }
        if (textDirty != 0L) {
            val view = labelView
            // a missing or unparsable price counts as negative
            val price = text?.toDoubleOrNull() ?: -1.0
            // For example, "152.5" while unselected is shown as is. The same text while selected,
            // or "", "abc" or "-3", shows no_data. The return ends executeBindings, since the text
            // step is the last one.
            if (price >= 0.0 && !flagValue) {
                view.setTextIfChanged(text)
                return
            }
            view.setTextIfChanged(view.context.getString(app.resource2.StringResourceIds.no_data))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.price_unit, 2)
        }
    }

}
