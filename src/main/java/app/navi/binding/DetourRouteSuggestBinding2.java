/*
 * Binds a detour-suggestion view, driving its bound texts, progress bar, click listeners and
 * animated visibility from one bit mask of pending changes. Six observable slots report changes
 * through onFieldChange, and each sets one bit. executeBindings takes the mask and clears it under
 * the object's lock, then runs only the blocks whose mask tests hit. Every updateRegistration call
 * in this class passes null, so each pass clears the registrations it touches and writes zero
 * values to the views. invalidateAll must run once, as the constructor does, because its bit 0x80
 * is the only one that attaches the click listeners.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.local.bike.R;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import ui.listener.IndexedClickListener;
import app.resource2.ViewIds;

import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteSuggestView;

public final class DetourRouteSuggestBinding2 extends DetourSuggestBinding implements IndexedClickListener.ClickHandler {

    /**
     * Field suffixes are not slot numbers: mboundView10, 12, 13 and 14 take slots 1, 2, 3 and 4 of
     * the array that mapBindings fills.
     */
    public final TextView mboundView10;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final IndexedClickListener mCallback4;
    public final IndexedClickListener mCallback3;

    /**
     * Bit mask of pending work, read and written inside synchronized (this) in this class. Bits
     * 0x1 to 0x20 come from the six change handlers, and 0x80 means rebind everything. It starts
     * as -1 until the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps layout view ids to slots 8 to 16 of the 17-slot array built by mapBindings; of these,
     * the constructor reads slots 11, 15 and 16 and passes them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.suggest_new_route_layout, 8);
        sViewsWithIds.put(ViewIds.suggest_new_route_header, 9);
        sViewsWithIds.put(ViewIds.detour_route_suggest_message, 10);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_layout, 11);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_distance, 12);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_cost, 13);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_time, 14);
        sViewsWithIds.put(ViewIds.suggest_detour_route_map_base, 15);
        sViewsWithIds.put(ViewIds.suggest_detour_route_map, 16);
    }

    public DetourRouteSuggestBinding2(DataBindingComponent band, View device) {
        // mapBindings walks the inflated tree once and fills all 17 slots, which the private
        // constructor then casts to their view types.
        this(band, device, mapBindings(band, device, 17, null, sViewsWithIds));
    }

    private DetourRouteSuggestBinding2(DataBindingComponent band, View device, Object[] args) {
        // Slot 0 is the root and is cast to RealtimeRerouteSuggestView.
        super(band, device, (View) args[5], (LinearLayout) args[6], (FrameLayout) args[16], (FrameLayout) args[15], (View) args[11], (ProgressBar) args[7], (RealtimeRerouteSuggestView) args[0]);

        mboundView10 = (TextView) args[1];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.mboundView10.setTag(null);
        mboundView12 = (TextView) args[2];
        this.mboundView12.setTag(null);
        mboundView13 = (TextView) args[3];
        this.mboundView13.setTag(null);
        mboundView14 = (TextView) args[4];
        this.mboundView14.setTag(null);
        overlay.setTag(null);
        panel.setTag(null);
        progress.setTag(null);
        suggestView.setTag(null);

        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(device);

        // The index passed to each listener tells onItemClick which view was tapped: 1 for
        // overlay, 2 for panel.
        mCallback4 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 1);

        // 0x80 is part of every mask tested in executeBindings, so the first pass runs every
        // block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index that executeBindings passes to
        // updateRegistration; ids outside 0 to 5 return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeItemRemainingDistance((ObservableInt) object, fieldId);
            case 1:
                return onChangeItemRemainingTime((ObservableInt) object, fieldId);
            case 2:
                return onChangeItemIsVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeItemDetourDistance((ObservableInt) object, fieldId);
            case 4:
                return onChangeItemDetourTime((ObservableInt) object, fieldId);
            case 5:
                return onChangeItemIsRoadChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRemainingDistance(ObservableInt remainingDistance, int fieldId) {
        // Only fieldId 0, the data binding id for a whole-object change, sets the bit. This holds
        // for every handler here, and true asks the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemRemainingTime(ObservableInt remainingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIsVisible(ObservableBoolean isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDetourDistance(ObservableInt detourDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDetourTime(ObservableInt detourTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIsRoadChanged(ObservableBoolean isRoadChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both click listeners route here with index 1 or 2, and the body is empty, so taps on overlay
     * and panel do nothing in this class.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views update
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int hideToRightAnim = 0;
        int showFromRightAnim = 0;

        // 0xE4 covers bits 0x4, 0x20, 0x40 and 0x80, the same mask as the visibility block at the
        // end, so the animation ids are set whenever that block runs.
        if ((dirtyFlags & 0xE4L) != 0L) {
            showFromRightAnim = R.anim.show_from_right_medium;
            hideToRightAnim = R.anim.hide_to_right_medium;
        }

        // No observable source is bound, so every registration is cleared
        if ((dirtyFlags & 0xFFL) != 0L) {
            if ((dirtyFlags & 0xC1L) != 0L) {
                updateRegistration(0, (ObservableInt) null);
            }

            // Worked case: a remaining-time change sets 0x2, which matches only 0xFF and 0xC2.
            // Only registration 1 is then cleared and only mboundView12 is reset.
            if ((dirtyFlags & 0xC2L) != 0L) {
                updateRegistration(1, (ObservableInt) null);
            }

            if ((dirtyFlags & 0xE4L) != 0L) {
                updateRegistration(2, (ObservableBoolean) null);
                if ((dirtyFlags & 0xE4L) != 0L) {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0xC8L) != 0L) {
                updateRegistration(3, (ObservableInt) null);
            }

            if ((dirtyFlags & 0xD0L) != 0L) {
                updateRegistration(4, (ObservableInt) null);
            }
        }

        // 0xE0 is a subset of 0xFF, so this test runs under the same conditions it would if it
        // were nested in the block above.
        if ((dirtyFlags & 0xE0L) != 0L) {
            updateRegistration(5, (ObservableBoolean) null);
        }

        if ((dirtyFlags & 0xC8L) != 0L) {
            // Texts get constant zeros: mboundView10 follows bit 0x8, mboundView12 follows bit
            // 0x2, and mboundView13 and mboundView14 both follow bit 0x10.
            TextViewBindings.setDiffValue(mboundView10, 0);
        }
        if ((dirtyFlags & 0xC2L) != 0L) {
            TextViewBindings.setDiffValue(mboundView12, 0);
        }
        if ((dirtyFlags & 0xD0L) != 0L) {
            TextViewBindings.setDiffMeter(mboundView13, 0, false);
            TextViewBindings.setDiffTime(mboundView14, 0);
        }
        // Listeners are attached only on a full rebind, never on a single field change.
        if ((dirtyFlags & 0x80L) != 0L) {
            ((LinearLayout) overlay).setOnClickListener(mCallback3);
            panel.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xC1L) != 0L) {
            progress.setProgress(0);
        }
        if ((dirtyFlags & 0xE4L) != 0L) {
            // The final argument is passed as false on every pass.
            ViewBindings.setVisibilityAnimated(suggestView, showFromRightAnim, hideToRightAnim, false);
        }
    }
}
