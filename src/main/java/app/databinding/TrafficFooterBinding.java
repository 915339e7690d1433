/*
 * Concrete binding for a footer ConstraintLayout with two text views inherited from
 * TrafficFooterBaseBinding. It binds only fixed values. On a full invalidation it writes a
 * distance with a resource suffix into the first view and a duration with a resource prefix into
 * the second, both through TextViewBindings. It also clears the root's click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;

import app.ui.binding.TextViewBindings;

public final class TrafficFooterBinding extends TrafficFooterBaseBinding {

    /**
     * Maps two view ids that have no binding expression to slots 3 and 4, so that mapBindings
     * finds them by id. This class keeps no field for either of them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navi_footer_traffic_name, 3);
        sViewsWithIds.put(R.id.navi_footer_traffic_icon, 4);
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TrafficFooterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 holds the root ConstraintLayout, 1 and 2 the text views,
        // and 3 and 4 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 /* numBindings */, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings
    private TrafficFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                  (TextView) bindings[1],
                  (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 passes both the 0x3 and the 0x2 masks, so one pass clears the
                // listener and writes both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The constants 1000 and 180 go to TextViewBindings unchanged, and that class does the
            // formatting. The last argument of setDuration is an explicit null String.
            TextViewBindings.setDistanceWithSuffix(this.firstTextView, 1000,
                    firstTextView.getResources().getString(R.string.map_menu_traffic_distance_suffix_jam));
            TextView secondTextView = this.secondTextView;
            TextViewBindings.setDuration(secondTextView, 180
                    ,secondTextView.getResources().getString(R.string.map_menu_traffic_time_prefix)
                    ,(String)null
            );
        }
    }
}
