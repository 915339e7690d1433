/*
 * Binds the detour route suggestion notification: the constructor pulls views out of a 19-slot
 * array built by mapBindings, passes six of them to the parent and keeps six text and layout views
 * plus two click listeners, then calls invalidateAll to schedule the first pass. onFieldChange
 * turns a change on local field 0–5 into one dirty bit, while invalidateAll sets bit 0x80 instead.
 * executeBindings takes and clears those bits and updates just the views whose masks they touch.
 * Every read or write of mDirtyFlags happens while holding this object's lock.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteSuggestView;
import androidx.databinding.DataBindingComponent;
import ui.listener.IndexedClickListener;

/**
 * ルート提案の通知ビューをバインドするクラス
 */
public final class DetourRouteSuggestBinding extends DetourSuggestBinding implements IndexedClickListener.ClickHandler {

    /**
     * Maps layout view ids to array slots 8–18 for mapBindings; slots 0–7, which the constructor
     * also reads, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    //region View
    @NonNull
    public final TextView costText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * The reject and accept layouts get their click listeners in executeBindings, and only on a
     * pass where the full-rebind bit 0x80 is set.
     */
    @NonNull
    public final LinearLayout rejectLayout;

    @NonNull
    public final LinearLayout acceptLayout;
    //endregion

    //region Listener
    @NonNull
    public final IndexedClickListener rejectListener;

    @NonNull
    public final IndexedClickListener acceptListener;
    //endregion

    //region State
    public long mDirtyFlags = -1L;
    //endregion

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.suggest_new_route_layout, 8);
        sViewsWithIds.put(ViewIds.detour_route_suggest_message, 9);
        sViewsWithIds.put(ViewIds.suggest_new_route_header, 10);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_layout, 11);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_cost, 12);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_distance, 13);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_time, 14);
        sViewsWithIds.put(ViewIds.reflect_setting, 15);
        sViewsWithIds.put(ViewIds.suggest_new_route_action, 16);
        sViewsWithIds.put(ViewIds.suggest_detour_route_map_base, 17);
        sViewsWithIds.put(ViewIds.suggest_detour_route_map, 18);
    }

    public DetourRouteSuggestBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // mapBindings fills a 19-slot array from the root view using sViewsWithIds and no included
        // layouts; the private constructor then reads views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private DetourRouteSuggestBinding(DataBindingComponent bindingComponent, View root, Object[] layouts) {
        // The parent receives slots 15, 18, 17, 11, 7 and 0 plus a null, so the slot indices here
        // must agree with the id table and the layout.
        super(bindingComponent, root, (View) layouts[15], null, (FrameLayout) layouts[18],
                (FrameLayout) layouts[17], (View) layouts[11], (ProgressBar) layouts[7],
                (RealtimeRerouteSuggestView) layouts[0]);

        //region View
        costText = (TextView) layouts[2];
        // Views taken from slots 1–6 have their tags cleared here, as do progress and suggestView
        // below; the id-mapped views passed to the parent keep theirs.
        costText.setTag(null);
        distanceText = (TextView) layouts[3];
        distanceText.setTag(null);
        timeText = (TextView) layouts[4];
        timeText.setTag(null);
        titleText = (TextView) layouts[1];
        titleText.setTag(null);
        rejectLayout = (LinearLayout) layouts[5];
        rejectLayout.setTag(null);
        acceptLayout = (LinearLayout) layouts[6];
        acceptLayout.setTag(null);

        progress.setTag(null);
        suggestView.setTag(null);
        //endregion

        setRootTag(root);
        //region SetListener
        rejectListener = new IndexedClickListener(this, 1);
        // Each listener is built with this binding and its own index, 1 for reject and 2 for
        // accept.
        acceptListener = new IndexedClickListener(this, 2);
        //endregion

        invalidateAll();
    }

    //region OnClick
    @Override
    public final void onItemClick(View view, int index) {
    }
    //endregion

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids 0–5 each have their own handler and bit; each cast must match the
        // observable type held in that slot, ObservableInt or ObservableBoolean.
        switch (localFieldId) {

            case 0:
                return onChangeViewModel_1((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModel_2((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel_3((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel_4((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel_5((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModel_6((ObservableBoolean) object, fieldId);

        }
        // An unknown local field id reports no change, so no bit is set.
        return false;
    }

    /**
     * Only field id 0 counts as a change; slot n then sets bit 1 << n, giving 1, 2, 4, 8, 16 and
     * 32 for slots 0–5.
     */
    private boolean onChangeViewModel_1(ObservableInt ViewModelProgress, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel_2(ObservableInt viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel_3(final ObservableBoolean viewModelVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel_4(ObservableInt ViewModelDiffCost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel_5(ObservableInt ViewModelDiffDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel_6(ObservableBoolean ViewModelFlagFarTimeTheDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the 0x80 left by invalidateAll, means a pass is still due.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits with 0x80; every mask in
            // executeBindings includes 0x80, so the next pass touches every binding.
            mDirtyFlags = 0L | 128L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step, so a change reported during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xe4 covers the visibility slot (0x4), slot 5 (0x20), 0x40 and 0x80; for a change on
        // slot 2 alone, 0x4 & 0xe4 = 0x4, so both animation ids are loaded.
        long suggestViewDirtyFlags = dirtyFlags & 0xe4L;
        // field declarations
        int animationHideToTopMedium;
        int animationShowFromTopMedium;
        if (suggestViewDirtyFlags != 0) {
            animationHideToTopMedium = R.anim.hide_to_top_medium;
            animationShowFromTopMedium = R.anim.show_from_top_medium;
        } else {
            // With none of those bits set the ids stay 0, and the same mask keeps the suggest view
            // from being animated below.
            animationHideToTopMedium = 0;
            animationShowFromTopMedium = 0;
        }
        // the observed fields are registered as absent
        if ((dirtyFlags & 0xffL) != 0) {
            // Each slot's registration is reset when its own bit or 0x40/0x80 is set; for a change
            // on slot 3 (0x8) only the 0xc8 check passes.
            if ((dirtyFlags & 0xc1L) != 0) {
                updateRegistration(0, (ObservableInt) null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                updateRegistration(1, (ObservableInt) null);
            }
            if (suggestViewDirtyFlags != 0) {
                updateRegistration(2, (ObservableBoolean) null);
                if (suggestViewDirtyFlags != 0) {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                updateRegistration(3, (ObservableInt) null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                updateRegistration(4, (ObservableInt) null);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            updateRegistration(5, (ObservableBoolean) null);
        }
        long suggestViewBindingFlags = dirtyFlags & 0xe4L;
        //region Binding
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindings.setDiffValue(this.titleText, 0);
        }
        // Trace: a slot 3 change gives 0x8, which passes 0xc8 and rewrites costText, while 0x8 &
        // 0xe4 = 0 leaves the suggest view alone.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindings.setDiffValue(this.costText, 0);
        }
        // A slot 4 change (0x10) refreshes both distanceText and timeText.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindings.setDiffMeter(this.distanceText, 0, false);

            TextViewBindings.setDistanceOrKmUnit(this.timeText, 0);
        }
        // Only the full-rebind bit attaches the listeners, so a single field change never
        // reattaches them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rejectLayout.setOnClickListener(rejectListener);
            this.acceptLayout.setOnClickListener(acceptListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progress.setProgress(0);
        }
        if (suggestViewBindingFlags != 0) {
            ViewBindings.setVisibleAnimated(this.suggestView, animationShowFromTopMedium, animationHideToTopMedium, false);
        }
        //endregion

    }
}
