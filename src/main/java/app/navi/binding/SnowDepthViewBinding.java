/*
 * Binds a NaviPartsSearchViewModel to a SnowDepthView and a TextView: the keyword field is
 * formatted into a time title and the isLoading field drives the SnowDepthView's visibility.
 * Observable callbacks in slots 0 and 1 and setSnowDepthData only set dirty bits and request a
 * rebind. executeBindings snapshots the bits, re-registers the two fields it reads and updates
 * just the view whose mask was hit.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.ViewBindings;
import app.map.ui2.NaviPartsSearchViewModel;
import app.resource2.StringResourceIds;

import com.sysazo.naviparts.view.map.widget.SnowDepthView;

public final class SnowDepthViewBinding extends SpeedBinding {

    /**
     * Bits are 0x1 keyword (slot 0), 0x2 isLoading (slot 1), 0x8 snowDepthData and 0x10 full
     * invalidation; the -1 start is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final SnowDepthView snowDepthView;
    public final TextView timeTextView;

    public SnowDepthViewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // The count 2 passed up matches the two registration slots used in onFieldChange and
        // executeBindings.
        super(view, 2, bindingComponent);
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        this.snowDepthView = (SnowDepthView) bindings[0];
        this.snowDepthView.setTag(null);
        this.timeTextView = (TextView) bindings[1];
        this.timeTextView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final androidx.databinding.ObservableField observableField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final androidx.databinding.ObservableField observableField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void setSnowDepthData(final NaviPartsSearchViewModel snowDepthData) {
        this.snowDepthData = snowDepthData;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NaviPartsSearchViewModel snowDepthData = this.snowDepthData;
        // 0x1B is the union of the text mask 0x19 and the visibility mask 0x1A. Example: a keyword
        // change sets 0x1, so 0x19 hits and the title is rebuilt while 0x1A misses and visibility
        // is left alone.
        final long dataDirty = dirtyFlags & 0x1BL;
        String timeText = null;
        Boolean visible = null;
        if (dataDirty != 0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                androidx.databinding.ObservableField keyword;
                if (snowDepthData != null) {
                    keyword = snowDepthData.getKeyword();
                } else {
                    keyword = null;
                }
                // Registering slot 0 on the current keyword field moves the listener when the
                // model is replaced; a null field unregisters it.
                this.updateRegistration(0, keyword);
                String time;
                if (keyword != null) {
                    time = (String) keyword.get();
                } else {
                    time = null;
                }
                // A null model or keyword field leaves time null, and the title is still built
                // from the format resource with that null argument.
                timeText = this.timeTextView.getResources().getString(StringResourceIds.map_snow_depth_time_title, time);
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                androidx.databinding.ObservableField isLoading;
                if (snowDepthData != null) {
                    isLoading = snowDepthData.isLoading();
                } else {
                    isLoading = null;
                }
                this.updateRegistration(1, isLoading);
                // visible stays null when the model or its isLoading field is null, and that null
                // is what ViewBindings.setVisible receives.
                if (isLoading != null) {
                    visible = (Boolean) isLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            ViewBindings.setVisible(this.snowDepthView, visible);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, timeText);
        }
    }
}
