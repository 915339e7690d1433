/*
 * Binds one FloatingActionButton to an enabled flag, a visible flag, a MapDismissListener
 * (modeState) and a DefaultMapPartsViewModel (panelState); loading is only stored. The setters
 * mark bits 0x4, 0x1, 0x2 and 0x8 respectively, and invalidateAll marks 0x10. executeBindings
 * snapshots and clears the flags, derives fabEnabled with null counting as enabled, and chooses
 * the icon and tint from it. It then sets the button's view state from visible only when the
 * button is enabled. While deriving, it ORs branch bits into its local copy, and bit 64 gates the
 * visibility step later in the same pass.
 */
package app.navi.binding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.DataBindingComponent
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDismissListener
import com.sysazo.local.bike.R.attr as ColorRes
import app.resource2.DrawableIds
import app.ui.binding.setTintByCondition
import app.ui.binding.setViewEnabled
import com.google.android.material.floatingactionbutton.FloatingActionButton
import drawables.DrawableLoader
import ui.listener.IndexedClickListener

class FabDataBinding(bindingComponent: DataBindingComponent?, view: View) : SwitchStateBinding(view,
    0, bindingComponent), IndexedClickListener.ClickHandler {
    /**
     * Holds all bits until init stores 0x10; guarded by the lock on this.
     */
    var dirtyFlags: Long = -1
    val fab: FloatingActionButton
    val callback: IndexedClickListener

    init {
        val bindings = mapBindings(bindingComponent, view, 1, null, null)
        fab = bindings!![0] as FloatingActionButton
        fab.tag = null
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
            // 0x10 is in masks 20 and 21 and is tested alone for the click listener, so a full
            // pass rewrites every property of the button.
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    @Override
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onItemClick(view: View?, sourceId: Int) {
        val modeState: MapDismissListener? = this.modeState
        val panelState: DefaultMapPartsViewModel? = this.panelState
        if (modeState != null) {
            // Dismiss runs whenever a mode state is bound.
            modeState.onDismiss()
        }
    }

    /**
     * Each setter stores its value, marks its bit under the lock, notifies its property id, then
     * requests a rebind that reads the stored value.
     */
    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(56)
        super.requestRebind()
    }

    override fun setVisible(visible: Boolean?) {
        this.visible = visible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(164)
        super.requestRebind()
    }

    override fun setModeState(modeState: MapDismissListener?) {
        this.modeState = modeState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(176)
        super.requestRebind()
    }

    override fun setPanelState(panelState: DefaultMapPartsViewModel?) {
        this.panelState = panelState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    // The button does not show a loading state; the value is only held.
    override fun setLoading(loading: Boolean?) {
        this.loading = loading
    }

    @Override
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val visible = this.visible
        val enabled = this.enabled
        var fabVisible = false
        val lowColor: Int
        val emphasisColor: Int
        // Mask 20 is enabled (0x4) or full invalidation (0x10). The tint attributes are only
        // needed by the block under the same mask at the end.
        if (dirtyFlags and 20 != 0L) {
            lowColor = ColorRes.button_map_low_filled_text_icon
            emphasisColor = ColorRes.button_emphasis_low_filled_text_icon
        } else {
            lowColor = 0
            emphasisColor = 0
        }
        val enabledDirty = dirtyFlags and 21
        var visibleOrDefault = true
        val enabledIsNull: Boolean
        if (enabledDirty != 0L) {
            enabledIsNull = enabled == null
            if (enabledDirty != 0L) {
                // These bits (256/128, and later 32/64, 0x800/0x1000 and 1024/512) only record in
                // the local copy which branch was taken. Of them, only 64 is read again.
                dirtyFlags = if (enabledIsNull) dirtyFlags or 256 else dirtyFlags or 128
            }
        } else {
            enabledIsNull = false
        }
        val stateDirty = dirtyFlags and 21
        var imageDrawable: Drawable? = null
        val fabEnabled: Boolean
        if (stateDirty != 0L) {
            // An unset enabled state counts as enabled
            fabEnabled = if (enabledIsNull) true else enabled!!
            if (stateDirty != 0L) {
                dirtyFlags = if (fabEnabled) dirtyFlags or 64 else dirtyFlags or 32
            }
            if (dirtyFlags and 20 != 0L) {
                dirtyFlags = if (fabEnabled) dirtyFlags or 0x1000 else dirtyFlags or 0x800
            }
            // For example, enabled = false loads vector_current_position_on, while true or null
            // loads vector_current_position_off.
            if (dirtyFlags and 20 != 0L) {
                imageDrawable = if (fabEnabled) DrawableLoader.loadDrawable(
                    fab.getContext(),
                    DrawableIds.vector_current_position_off
                ) else DrawableLoader.loadDrawable(
                    fab.getContext(),
                    DrawableIds.vector_current_position_on
                )
            }
        } else {
            fabEnabled = false
        }
        // Bit 64 is set only when mask 21 matched and fabEnabled is true, so visible is examined
        // only for an enabled button.
        val visibleDirty = dirtyFlags and 64
        val visibleIsNull: Boolean
        if (visibleDirty != 0L) {
            visibleIsNull = visible == null
            if (visibleDirty != 0L) {
                dirtyFlags = if (visibleIsNull) dirtyFlags or 1024 else dirtyFlags or 512
            }
        } else {
            visibleIsNull = false
        }
        if (dirtyFlags and 64 != 0L) {
            // An unset visible state counts as visible
            if (!visibleIsNull) {
                visibleOrDefault = visible!!
            }
        } else {
            // A disabled button leaves visibleOrDefault false.
            visibleOrDefault = false
        }
        val bindDirty = dirtyFlags and 21
        // For example, enabled true with visible false gives false; enabled false gives false
        // whatever visible is; both null gives true.
        if (bindDirty != 0L && fabEnabled) {
            fabVisible = visibleOrDefault
        }
        if (dirtyFlags and 16 != 0L) {
            fab.setOnClickListener(callback)
        }
        // A change to visible alone skips this block, keeping the current icon and tint and
        // updating only the view state below.
        if (dirtyFlags and 20 != 0L) {
            fab.setEnabled(fabEnabled)
            fab.setImageDrawable(imageDrawable)
            fab.setTintByCondition(fabEnabled, lowColor, emphasisColor)
        }
        if (bindDirty != 0L) {
            setViewEnabled(fab, fabVisible)
        }
    }
}
