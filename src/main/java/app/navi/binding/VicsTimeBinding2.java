/*
 * Binds a ScaleBarViewModel to a title text and a VicsTimeView: the title shows the model's last
 * update time and enabled flag, and the VicsTimeView's visibility follows the model's visible
 * flag. The three observable fields are registered under ids 0 to 2, and onFieldChange turns their
 * changes into dirty bits; setVicsInfo and invalidateAll add their own bits. executeBindings
 * clears the bits under the instance lock and rebinds only the views whose masks match. Clicking
 * the VicsTimeView refreshes the model's update time from its map callback, and once that field is
 * registered this marks the title for rebinding.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.sysazo.naviparts.view.map.widget.VicsTimeView;

import java.util.Date;

import app.ui.binding.ViewBindings;
import ui.listener.IndexedClickListener;
import app.map.ui2.DateTextBinder;
import app.map.ui2.ScaleBarViewModel;
import app.navi.map.TelriRoPresenter;

public final class VicsTimeBinding2 extends VicsTimeBinding implements IndexedClickListener.ClickHandler {

    /**
     * Bit 0x1 marks a visible change, 0x2 the update time, 0x4 the enabled flag, 0x10 a new model
     * and 0x20 invalidateAll; starts at -1 until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final IndexedClickListener clickListener;

    public VicsTimeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the 2-entry array is the VicsTimeView and slot 1 the title text.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private VicsTimeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (VicsTimeView) bindings[0]
            );
        this.titleText.setTag(null);
        this.vicsTime.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration in executeBindings: 0 is visible, 1 the last update time, 2
        // the enabled flag; other ids mark nothing. Each handler reacts only to fieldId 0, the
        // whole-value change.
        switch (localFieldId) {
            case 0 :
                return onChangeVicsInfoVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVicsInfoLastUpdateTime((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeVicsInfoIsEnabled((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVicsInfoVisible(ObservableBoolean VicsInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVicsInfoLastUpdateTime(androidx.databinding.ObservableField VicsInfoLastUpdateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVicsInfoIsEnabled(androidx.databinding.ObservableField VicsInfoIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Nothing happens without a model or a map callback. Setting lastUpdateTime, once
        // executeBindings has registered it, marks bit 0x2 through onFieldChange, so the title is
        // rebound with the new date.
        ScaleBarViewModel info = this.mVicsInfo;
        if (info != null) {
            TelriRoPresenter vicsInfoMapCallback = info.mapCallback;
            if (vicsInfoMapCallback != null) {
                info.lastUpdateTime.set(vicsInfoMapCallback.getVicsUpdateDate());
            }
        }
    }

    @Override
    public final void setVicsInfo(ScaleBarViewModel vicsInfo) {
        this.mVicsInfo = vicsInfo;
        synchronized(this) {
            // 0x10 is in both the visibility mask 0x39 and the title mask 0x36, so a new model
            // re-registers all three fields and rebinds both views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScaleBarViewModel info = this.mVicsInfo;
        boolean visibleChecked = true;
        Date vicsInfoLastUpdateTimeGet = null;
        boolean showVicsTime = false;
        boolean vicsInfoVisibleBoolean;
        boolean vicsInfoIsEnabledBooleanUnbox;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Mask 0x39 covers the visible bit, the model bit and invalidateAll, the inputs of the
            // VicsTimeView's visibility.
            long visibleFlags = dirtyFlags & 0x39L;
            if (visibleFlags != 0L) {
                ObservableBoolean vicsInfoVisible = info != null ? info.visible : null;
                updateRegistration(0, vicsInfoVisible);
                vicsInfoVisibleBoolean = vicsInfoVisible != null ? vicsInfoVisible.get() : false;
                if (visibleFlags != 0L) {
                    // The visible value is recorded as derived bit 0x80 when true or 0x40 when
                    // false.
                    if (vicsInfoVisibleBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                vicsInfoVisibleBoolean = false;
            }
            // Mask 0x36 covers the two title inputs together with the model and full-pass bits;
            // both fields are re-read and re-registered together even when only one changed.
            if ((dirtyFlags & 0x36L) != 0L) {
                androidx.databinding.ObservableField vicsInfoLastUpdateTime;
                androidx.databinding.ObservableField vicsInfoIsEnabled;
                if (info != null) {
                    vicsInfoLastUpdateTime = info.lastUpdateTime;
                    vicsInfoIsEnabled = info.isEnabled;
                } else {
                    vicsInfoIsEnabled = null;
                    vicsInfoLastUpdateTime = null;
                }
                updateRegistration(1, vicsInfoLastUpdateTime);
                updateRegistration(2, vicsInfoIsEnabled);
                vicsInfoLastUpdateTimeGet = vicsInfoLastUpdateTime != null ? (Date) vicsInfoLastUpdateTime.get() : null;
                // safeUnbox turns a null Boolean into false, so a missing enabled field, or one
                // holding null, binds as false.
                vicsInfoIsEnabledBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vicsInfoIsEnabled != null ? (Boolean) vicsInfoIsEnabled.get() : null);
            } else {
                vicsInfoIsEnabledBooleanUnbox = false;
            }
        } else {
            vicsInfoIsEnabledBooleanUnbox = false;
            vicsInfoVisibleBoolean = false;
        }
        long visibleSetFlags = dirtyFlags & 0x80L;
        if (visibleSetFlags != 0L) {
            dirtyFlags |= 0x100L;
        }
        // Example: visible true sets 0x80 above, so visibleChecked stays true and showVicsTime
        // becomes true; visible false sets 0x40 instead, visibleChecked turns false and the view
        // is hidden.
        if ((dirtyFlags & 0x80L) == 0L) {
            visibleChecked = false;
        }
        long visibilityFlags = dirtyFlags & 0x39L;
        if (visibilityFlags != 0L && vicsInfoVisibleBoolean) {
            showVicsTime = visibleChecked;
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            DateTextBinder.setDateText(this.titleText, vicsInfoLastUpdateTimeGet, vicsInfoIsEnabledBooleanUnbox);
        }
        // The click listener is attached only on the full pass from invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.vicsTime.setOnClickListener(clickListener);
        }
        if (visibilityFlags != 0L) {
            ViewBindings.setVisible(this.vicsTime, showVicsTime);
        }
    }
}
