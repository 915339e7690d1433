/*
 * Fills a row of two text views and a tinted container from five bound values. Subtitle and rating
 * set the first TextView's text and size, count tints the inner LinearLayout's background, and
 * label and position set the second TextView's text and color. Each setter stores its value, ORs
 * its own bit into mDirtyFlags and requests a rebind. executeBindings clears the bits and touches
 * only views whose inputs changed; bit 0x20 from invalidateAll refreshes them all.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * There are four slots: the root LinearLayout, the first TextView, the inner LinearLayout and the
 * second TextView.
 */
class StatusTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : StatsRowBinding(root, 0, bindingComponent) {

    /**
     * Bits: 0x1 subtitle, 0x2 label, 0x4 rating, 0x8 count, 0x10 position and 0x20 a full rebind.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView1: TextView

    @JvmField
    val mboundView2: LinearLayout

    @JvmField
    val mboundView3: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null))

    init {
        (bindings[0] as LinearLayout).setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so it refreshes all five values.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observables are registered, so only the setters and invalidateAll cause rebinds.
        return false
    }

    override fun setCount(count: Int?) {
        this.mCount = count
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.mLabel = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(240)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.mSubtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(274)
        requestRebind()
    }

    override fun setPosition(position: Int?) {
        this.mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(279)
        requestRebind()
    }

    override fun setRating(rating: Float?) {
        this.mRating = rating
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(281)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val subtitle = this.subtitle
        val label = this.label
        val rating = this.rating
        val count = this.count
        val position = this.position
        // Each mask is the value's own bit plus 0x20. For example, setLabel alone gives flags 0x2,
        // so only labelDirty is nonzero and only mboundView3's text changes.
        val subtitleDirty = dirtyFlags and 0x21L
        val labelDirty = dirtyFlags and 0x22L
        val ratingDirty = dirtyFlags and 0x24L
        val countDirty = dirtyFlags and 0x28L
        val positionDirty = dirtyFlags and 0x30L
        // A null position unboxes to 0, which as an ARGB color int is fully transparent.
        val textColor = if (positionDirty != 0L) safeUnbox(position) else 0

        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(mboundView1, subtitle)
        }
        if (ratingDirty != 0L) {
            val textView = mboundView1
            if (rating != null) {
                // rating is applied as a size in pixels. A null rating leaves the current size
                // unchanged.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rating)
            }
        }
        if (countDirty != 0L && getBuildSdkInt() >= 21) {
            // count is used as an ARGB color int for the background tint, and null removes the
            // tint. On SDK levels below 21 this step is skipped.
            mboundView2.backgroundTintList = count?.let { ColorStateList.valueOf(it) }
        }
        if (labelDirty != 0L) {
            TextViewBindingAdapter.setText(mboundView3, label)
        }
        if (positionDirty != 0L) {
            mboundView3.setTextColor(textColor)
        }
    }
}
