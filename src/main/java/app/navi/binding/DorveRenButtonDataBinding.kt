/*
 * Binds a DorveRenButtonView root, an icon and a label to a DorveRenViewModel held in primaryData,
 * and routes clicks to the ActionListener in secondaryData. Four observables of the model each own
 * a dirty bit: 0x1 textSize, 0x2 label, 0x4 iconRes and 0x8 buttonTextRes. onFieldChange sets
 * those bits, setPrimaryData sets 0x20 and invalidateAll sets 0x40. executeBindings snapshots and
 * clears the flags under the lock and rereads only the observables whose mask matches. It
 * re-registers each with updateRegistration so later changes return through onFieldChange, then
 * pushes the width, icon, text and text color to the views.
 */
package app.navi.binding

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.navi.guidance.ActionListener
import app.navi.guidance.DorveRenViewModel
import com.sysazo.local.bike.R.attr as ColorRes
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setTintRes
import com.sysazo.naviparts.view.navi.widget.DorveRenButtonView
import ui.listener.IndexedClickListener

// The views are mapped before the superclass constructor, which takes the icon and label.
class DorveRenButtonDataBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ImageTextDualBinding(
    view, bindings[1] as ImageView, bindings[2] as TextView, bindingComponent
), IndexedClickListener.ClickHandler {
    /**
     * Holds all bits until init stores 0x40; reads and writes are guarded by the lock on this.
     */
    var dirtyFlags: Long = -1
    val mboundView0: DorveRenButtonView
    val callback: IndexedClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    init {
        iconView.setTag(null)
        mboundView0 = bindings[0] as DorveRenButtonView
        mboundView0.setTag(null)
        labelView.setTag(null)
        setRootTag(view)
        callback = IndexedClickListener(this, 1)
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
            // 0x40 is inside every mask in executeBindings, so a full invalidation refreshes every
            // view and re-applies the tint and click listener.
            dirtyFlags = 0x40
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Each localFieldId is the id given to updateRegistration in executeBindings (0 size, 1
        // label, 2 icon, 3 text color). Only fieldId 0 marks the bit, so other property ids are
        // ignored and return false.
        when (localFieldId) {
            0 -> {
                obj as ObservableInt?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
            1 -> {
                obj as ObservableField<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
                }
                return true
            }
            2 -> {
                obj as ObservableInt?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
                }
                return true
            }
            3 -> {
                obj as ObservableInt?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8
                }
                return true
            }
        }
        return false
    }

    /**
     * The listener is read at click time, so one set after binding takes effect without waiting
     * for a rebind.
     */
    override fun onItemClick(view: View?, sourceId: Int) {
        val actionListener: ActionListener? = secondaryData
        val dorveRenViewModel: DorveRenViewModel? = primaryData
        if (actionListener != null) {
            // The trigger runs only when a listener is set.
            actionListener.onTriggered()
        }
    }

    /**
     * secondaryData is read at click time, so bit 0x10 drives no view update in executeBindings.
     */
    override fun setSecondaryData(secondaryData: ActionListener?) {
        this.secondaryData = secondaryData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(176)
        super.requestRebind()
    }

    /**
     * 0x20 is in all four field masks, so a new model rereads every field, and updateRegistration
     * moves each observation from the old model's observable to the new one's.
     */
    override fun setPrimaryData(primaryData: DorveRenViewModel?) {
        this.primaryData = primaryData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    @Override
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var viewModelWidth = 0
        var viewModelIcon: Int = 0
        var viewModelTextColor = 0
        var title: String? = null
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: DorveRenViewModel? = primaryData
        // Bit 64 is set only by invalidateAll, so the tint and click listener are applied on full
        // invalidations, not on field changes.
        val initialBind = dirtyFlags and 64
        val iconColor: Int = if (initialBind != 0L) ColorRes.button_map_low_filled_text_icon else 0
        if (dirtyFlags and 111 != 0L) {
            // Mask 97 is 0x40, 0x20 and 0x1 combined. For example, a change to the size observable
            // sets 0x1, so only this read and the width update below run.
            if (dirtyFlags and 97 != 0L) {
                val width: ObservableInt? = viewModel?.textSize
                updateRegistration(0, width)
                // With a null model or field the value stays 0.
                if (width != null) {
                    viewModelWidth = width.get()
                }
            }
            if (dirtyFlags and 98 != 0L) {
                val titleField: ObservableField<*>? = viewModel?.label
                updateRegistration(1, titleField)
                if (titleField != null) {
                    title = titleField.get() as String?
                }
            }
            if (dirtyFlags and 100 != 0L) {
                val icon: ObservableInt? = viewModel?.iconRes
                updateRegistration(2, icon)
                if (icon != null) {
                    viewModelIcon = icon.get()
                }
            }
            if (dirtyFlags and 104 != 0L) {
                val textColor: ObservableInt? = viewModel?.buttonTextRes
                updateRegistration(3, textColor)
                if (textColor != null) {
                    viewModelTextColor = textColor.get()
                }
            }
        }
        if (dirtyFlags and 100 != 0L) {
            setImageResourceOrNull(iconView, viewModelIcon)
        }
        if (initialBind != 0L) {
            iconView.setTintRes(iconColor)
            mboundView0.setOnClickListener(callback)
        }
        if (dirtyFlags and 97 != 0L) {
            // The width is given in dp
            val layoutParams: ViewGroup.LayoutParams = mboundView0.getLayoutParams()
            val context: Context = mboundView0.getContext()
            val resources: Resources = context.getResources()
            val metrics: DisplayMetrics = resources.getDisplayMetrics()
            // Converts dp to pixels: 120 at density 2.0 gives 240. toInt drops any fraction, and a
            // value of 0 gives a width of 0.
            layoutParams.width = (viewModelWidth * metrics.density).toInt()
            mboundView0.setLayoutParams(layoutParams)
        }
        if (dirtyFlags and 98 != 0L) {
            TextViewBindingAdapter.setText(labelView, title)
        }
        if (dirtyFlags and 104 != 0L) {
            val textView: TextView = labelView
            // The text color is a theme attribute
            if (viewModelTextColor != 0) {
                // A 0 value skips the update and leaves the previous color. Otherwise
                // resolveAttribute with resolveRefs true follows references, so data holds the
                // resolved value.
                val outValue = TypedValue()
                textView.getContext().getTheme().resolveAttribute(viewModelTextColor, outValue, true)
                textView.setTextColor(outValue.data)
            }
        }
    }
}
