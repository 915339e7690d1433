/*
 * Binds five nullable item values onto a row of three views: the root LinearLayout's background
 * tint comes from number, the ImageView comes from index, and the TextView shows title, takes its
 * color from total and its size from ratio. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock. It then writes only to the views whose own bit, or the full-refresh bit 0x20, is
 * set.
 */
package app.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setVisibleIfNotNull

class BikeItemBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : NumberItemBinding(root, 0, bindingComponent) {

    /**
     * Bits: 0x1 title, 0x2 index, 0x4 ratio, 0x8 number, 0x10 total, 0x20 full refresh. The -1
     * start is replaced by 0x20 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val mboundView0: LinearLayout = bindings[0] as LinearLayout
    val iconView: ImageView = bindings[1] as ImageView
    val labelView: TextView = bindings[2] as TextView

    init {
        this.mboundView0.setTag(null)
        this.iconView.setTag(null)
        this.labelView.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings collects three views from root, and the fields above cast them by index 0 to 2.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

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
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * No observable objects are registered, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify
     * property listeners, then request a rebind that ends in executeBindings.
     */
    override fun setNumber(number: Int?) {
        this.number = number
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setIndex(index: Int?) {
        this.index = index
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(107)
        requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(274)
        requestRebind()
    }

    override fun setTotal(total: Int?) {
        this.total = total
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(279)
        requestRebind()
    }

    override fun setRatio(ratio: Float?) {
        this.ratio = ratio
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(281)
        requestRebind()
    }

    /**
     * The flags are copied and reset inside the lock, so a setter that runs during this pass sets
     * a fresh bit and causes another rebind. Example: setTitle then setRatio gives 0x5. titleFlags
     * is then 0x1 and ratioFlags is 0x4, but iconFlags is 0, so the icon is left alone.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = this.title
        val iconResource = this.index
        val ratio = this.ratio
        val tintColor = this.number
        val colorForeground = this.total
        val titleFlags = dirtyFlags and 0x21L
        val iconFlags = dirtyFlags and 0x22L
        // Inside the icon block below, iconFlags is always non-zero, so visibility depends only on
        // whether index is null.
        val iconVisible = iconFlags != 0L && iconResource != null
        val ratioFlags = dirtyFlags and 0x24L
        val tintFlags = dirtyFlags and 0x28L
        val textColorFlags = dirtyFlags and 0x30L
        // safeUnbox turns a null total into 0, and that 0 is written as the text color.
        val textColor = if (textColorFlags != 0L) androidx.databinding.ViewDataBinding.safeUnbox(colorForeground) else 0

        // Background tint lists need API 21 (LOLLIPOP), so number is ignored on older devices.
        if (tintFlags != 0L && androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mboundView0.setBackgroundTintList(ColorStateList.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(tintColor)))
        }
        if (iconFlags != 0L) {
            setImageResourceOrNull(iconView, iconResource)
            setVisibleIfNotNull(iconView, iconVisible)
        }
        if (titleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, title)
        }
        if (textColorFlags != 0L) {
            labelView.setTextColor(textColor)
        }
        if (ratioFlags != 0L) {
            // A null ratio keeps the view's current text size. Sizes are raw pixels.
            if (ratio != null) {
                labelView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ratio)
            }
        }
    }
}
