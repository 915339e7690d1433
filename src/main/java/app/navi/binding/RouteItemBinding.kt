/*
 * Binds a ViaGuideItem summary's number, label, name text and time observables to four text views
 * and makes the whole row clickable. Setters and field-change handlers OR bits into mDirtyFlags
 * and request a rebind. executeBindings takes and clears them, re-registers the observables whose
 * bits are set, and writes only the matching views. A row click selects the summary in its view
 * model unless the summary is marked visited.
 */
package app.navi.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.navi.guidance.ViaGuideItem
import ui.listener.IndexedClickListener
import app.ui.binding.setDistanceWithSuffix
import app.ui.binding.setTimeText
import java.util.Date

/**
 * mapBindings fills 5 slots: slot 0 is the root ConstraintLayout and slots 1 to 4 are the text
 * views, cast in the order the superclass constructor takes them.
 */
class RouteItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TextGroupBinding(
    bindingComponent, root,
    bindings[3] as TextView, bindings[4] as TextView,
    bindings[2] as TextView, bindings[1] as TextView
), IndexedClickListener.ClickHandler {
    /**
     * Bit 1 is number, 2 label, 4 nameText and 8 time. Bit 16 comes from clearValues, 32
     * marks summary replaced and 64 is a full invalidate. All bits start set until init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    /**
     * The only click listener, built with index 1; onItemClick does not read the index.
     */
    val itemClickListener: IndexedClickListener

    /**
     * Bit 32 is in all four field masks (0x61, 0x62, 0x64, 0x68), so a new summary refreshes all
     * four text views.
     */
    override fun setSummary(summary: ViaGuideItem?) {
        this.summary = summary
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(317)
        requestRebind()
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
            mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * localFieldId matches the ids passed to updateRegistration: 0 number, 1 label, 2 name text, 3
     * time.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSummaryNumber(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeSummaryLabel(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeSummaryNameText(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeSummaryTime(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeSummaryNumber(summaryNumber: ObservableField<*>?, fieldId: Int): Boolean {
        // Only a change reported with field id 0 counts; any other id returns false and sets no
        // bit. The three handlers below follow the same rule.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    private fun onChangeSummaryLabel(summaryLabel: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        return true
    }

    private fun onChangeSummaryNameText(summaryNameText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        return true
    }

    private fun onChangeSummaryTime(summaryTime: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        return true
    }

    /**
     * A click selects this summary through viewModel.selectedGuide only when summary and its
     * viewModel are non-null and visited is false, so a click on a visited row changes nothing.
     */
    override fun onItemClick(sender: View, argument: Int) {
        val summary = this.summary
        if (summary != null) {
            val viewModel = summary.viewModel
            if (viewModel != null) {
                val visited = summary.visited
                if (!visited.get()) {
                    viewModel.selectedGuide.set(summary)
                }
            }
        }
    }

    override fun clearValues() {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(176)
        requestRebind()
    }

    override fun executeBindings() {
        var summaryNumberReadValue1: Int? = null
        var summaryLabelReadValue: String? = null
        var summaryNameText: String? = null
        var summaryTime: Date? = null
        var flag = 0L

        // Taking and clearing the flags in one locked step means a change during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val summary = this.summary

        // 0x6F covers every field mask, so the summary is read only when at least one field view
        // will be written.
        if (flag and 0x6F != 0L) {

            if (flag and 0x61L != 0L) {
                val summaryNumberReadValue = summary?.number
                // updateRegistration moves listener id 0 to the current number observable, or
                // drops it when summary is null, so an old summary's field no longer triggers
                // rebinds.
                updateRegistration(0, summaryNumberReadValue)
                summaryNumberReadValue1 =
                    summaryNumberReadValue?.get() as Int?
            }
            if (flag and 0x62L != 0L) {
                val summaryReadLabel = summary?.label
                updateRegistration(1, summaryReadLabel)
                summaryLabelReadValue = summaryReadLabel?.get() as String?
            }
            if (flag and 0x64L != 0L) {
                val summaryReadNameText = summary?.nameText
                updateRegistration(2, summaryReadNameText)
                summaryNameText = summaryReadNameText?.get() as String?
            }
            if (flag and 0x68L != 0L) {
                val summaryReadTime = summary?.time
                updateRegistration(3, summaryReadTime)
                summaryTime = summaryReadTime?.get() as Date?
            }
        }
        // Time goes to titleView, number to subtitleView with a null second argument, name text to
        // timeView and label to distanceView. Example: a label change sets bit 2, which matches
        // only 0x62, so only distanceView is rewritten.
        if (flag and 0x68L != 0L) {
            this.titleView.setTimeText(summaryTime)
        }
        if (flag and 0x61L != 0L) {
            this.subtitleView.setDistanceWithSuffix(summaryNumberReadValue1, null)
        }
        // The click listener reads summary only when a click arrives, so it is installed only on a
        // full invalidate (bit 64).
        if (flag and 0x40L != 0L) {
            this.rootLayout.setOnClickListener(itemClickListener)
        }
        if (flag and 0x64L != 0L) {
            TextViewBindingAdapter.setText(
                this.timeView,
                summaryNameText
            )
        }
        if (flag and 0x62L != 0L) {
            TextViewBindingAdapter.setText(
                this.distanceView,
                summaryLabelReadValue
            )
        }
    }

    /**
     * mapBindings walks root and fills 5 slots, with no included layouts and no extra view ids.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root, 5,
            null,
            null
        )
    )

    init {
        // The listener is created before invalidateAll schedules the first bind, which installs it
        // on rootLayout. setRootTag then ties the root view to this binding.
        itemClickListener = IndexedClickListener(this, 1)
        titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.rootLayout.setTag(null)
        this.timeView.setTag(null)
        this.distanceView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
