/*
 * Fills a traffic info item from a TrafficInfo. The road name and direction go through a string
 * resource into statusView, and helper functions set the from-to text on nameView and the cause on
 * timeView. Only setTrafficInfo and invalidateAll set dirty bits, and no observables are
 * registered, so a change inside a TrafficInfo shows only after it is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.traffic.TrafficInfo;
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoAdapterKt;

public final class TrafficInfoBinding extends TrafficInfoItemBinding {

    /**
     * Maps view ids that carry no binding expression to their slots, 4 to 7, in the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.traffic_info_regulation_icon, 4);
        sViewsWithIds.put(R.id.traffic_info_regulation_icon_inner, 5);
        sViewsWithIds.put(R.id.traffic_info_regulation_image, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // dirty flag
    public long mDirtyFlags;

    public TrafficInfoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , TextView trafficInfoArea, TextView trafficInfoTime, FrameLayout trafficInfoRegulation
        , View trafficInfoRegulationIconInner, AppCompatImageView trafficInfoRegulationImage
    , TextView name) {
        super(_bindingComponent, _root, trafficInfoArea, trafficInfoTime, trafficInfoRegulation
            , trafficInfoRegulationIconInner, trafficInfoRegulationImage, name);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit; executeBindings tests mask 0x3, so either it or a new
            // TrafficInfo (0x1) refreshes all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are used, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 112 is the same id setTrafficInfo notifies; setVariable handles only that id and
        // returns false for any other.
        if (112 == variableId) {
            setTrafficInfo((TrafficInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTrafficInfo(@Nullable TrafficInfo trafficInfo) {
        this.trafficInfo = trafficInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrafficInfo trafficInfo = this.trafficInfo;
        String roadNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String trafficInfoDirection = null;
            // With a null TrafficInfo both road name and direction stay null and are still passed
            // to String.format.
            if (trafficInfo != null) {
                trafficInfoDirection = trafficInfo.getDirection();
                roadNameText = trafficInfo.getRoadName();
            }
            roadNameText = String.format(this.statusView.getResources().getString(R.string.traffic_map_text_info_road_name), roadNameText, trafficInfoDirection);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The helpers receive the TrafficInfo as is, null included.
            TrafficMapTextInfoAdapterKt.setTrafficTextInfoFromTo(this.nameView, trafficInfo);
            TrafficMapTextInfoAdapterKt.setTrafficTextInfoCause(this.timeView, trafficInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, roadNameText);
        }
    }
}
