/*
 * Shows one regulation item from a TrafficInfo. Two text views are filled by adapter functions
 * that take the whole item, and the status view gets a road name and direction line built from a
 * string resource. setTrafficInfo, also reachable through setVariable with id 112, stores the
 * item, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings redoes all
 * three views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.traffic.TrafficInfo;
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoAdapterKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TrafficInfoRegulationBinding extends TrafficInfoItemBinding {
    /**
     * Starts at zero, because the constructor calls no invalidateAll.
     */
    public long dirtyFlags;

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.traffic_info_regulation_icon, 4);
        sViewsWithIds.put(R.id.traffic_info_regulation_icon_inner, 5);
        sViewsWithIds.put(R.id.traffic_info_regulation_image, 6);
    }
    
    public TrafficInfoRegulationBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root, TextView trafficInfoRegulationDescription,
                                        TextView trafficInfoRegulationDuration, FrameLayout trafficInfoRegulationIcon,
                                        View trafficInfoRegulationIconInner, AppCompatImageView trafficInfoRegulationImage,
                                        TextView trafficInfoRegulationStatus) {
        super(bindingComponent, root, trafficInfoRegulationDescription, trafficInfoRegulationDuration, trafficInfoRegulationIcon, trafficInfoRegulationIconInner, trafficInfoRegulationImage, trafficInfoRegulationStatus);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is ignored and reported as not set.
        boolean variableSet = true;
        if (112 == variableId) {
            setTrafficInfo((TrafficInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrafficInfo(@Nullable TrafficInfo TrafficInfo) {
        this.trafficInfo = TrafficInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrafficInfo info = this.trafficInfo;
        String roadNameText = null;

        long flag = dirtyFlags & 0x3L;
        if ((flag != 0)) {
            String viewModelDirection;
            // With a null item, both road name and direction stay null and are passed to
            // String.format as they are.
            String viewModelRoadName = null;
            if (info != null) {
                viewModelDirection = info.getDirection();
                viewModelRoadName = info.getRoadName();
            } else {
                viewModelDirection = null;
            }
            String formatResourcesStringTrafficTextInfoFromTo = statusView.getResources().getString(R.string.traffic_map_text_info_road_name);

            // The road name is the first format argument and the direction the second.
            roadNameText = String.format(formatResourcesStringTrafficTextInfoFromTo, viewModelRoadName, viewModelDirection);
        }
        if ((flag != 0)) {
            // nameView and timeView receive the whole item, null included; the adapter functions
            // decide their text.
            TrafficMapTextInfoAdapterKt.setTrafficTextInfoFromTo(nameView, info);
            TrafficMapTextInfoAdapterKt.setTrafficTextInfoCause(timeView, info);
            TextViewBindingAdapter.setText(statusView, roadNameText);
        }
    }
}
