/*
 * Concrete binding that shows one traffic congestion entry from two nullable inputs: a congestion
 * type, which sets dirty bit 1, and traffic info, which sets bit 2, while invalidateAll sets bit
 * 4. executeBindings snapshots and clears the flags under the lock, then recomputes only what the
 * set bits touch. The icon and the name color follow the type, the road name and duration follow
 * the info, and the name's distance-with-suffix text needs both.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.traffic.TrafficInfo;
import com.sysazo.local.bike.presentation.map.mapmenu.data.NaviPartsTrackingTrafficCongestionType;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;

public final class TrafficCongestionBinding3 extends TrafficCongestionBinding2 {

    public long mDirtyFlags;

    public TrafficCongestionBinding3(@NonNull View root, ImageView iconView, TextView nameView, TextView distanceView, TextView timeView, @NonNull DataBindingComponent bindingComponent) {
        super(root, iconView, nameView, distanceView, timeView, bindingComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCongestionType(@Nullable NaviPartsTrackingTrafficCongestionType congestionType) {
        this.congestionType = congestionType;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setTrafficInfo(@Nullable TrafficInfo trafficInfo) {
        this.trafficInfo = trafficInfo;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final NaviPartsTrackingTrafficCongestionType congestionType = this.congestionType;
        final TrafficInfo trafficInfo = this.trafficInfo;
        int iconResId = 0;
        int textColorResId = 0;
        Integer distance = null;
        int colorInt = 0;
        int suffixResId = 0;
        String summaryName = null;
        boolean timeMissing = false;
        Integer time = null;
        String suffix = null;
        if ((dirtyFlags & 0b111L) != 0L) {
            // Mask 0b101 is the type bit or the full bit. For example, after only setTrafficInfo
            // the flags are 2, so the icon and color are neither computed nor written.
            if ((dirtyFlags & 0b101L) != 0L) {
                if (congestionType != null) {
                    iconResId = congestionType.getIconResId();
                    textColorResId = congestionType.getTextColorResId();
                }
                // A zero color resource leaves colorInt at 0, and that 0 is still passed to
                // setTextColor below.
                if (textColorResId != 0) {
                    colorInt = ContextCompat.getColor(this.getRoot().getContext(), textColorResId);
                }
            }
            // The suffix and the distance are read from both stored fields on any dirty bit, since
            // the combined text needs both even when only one input changed.
            if (congestionType != null) {
                suffixResId = congestionType.getSuffixResId();
            }
            if (trafficInfo != null) {
                distance = trafficInfo.getDistance();
            }
            if (suffixResId != 0) {
                suffix = this.getRoot().getContext().getString(suffixResId);
            }
            // Mask 6 is the info bit or the full bit. After only setCongestionType the flags are
            // 1, so the road name and duration keep their current view values.
            if ((dirtyFlags & 6L) != 0L) {
                if (trafficInfo != null) {
                    time = trafficInfo.getTime();
                    summaryName = trafficInfo.getRoadName();
                }
                // timeMissing guards the unboxing at the next step. With a null time, duration stays 0 instead
                // of throwing.
                timeMissing = time == null;
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= timeMissing ? 16L : 8L;
                }
            }
        }
        int duration = 0;
        // duration stays 0 when no info bit is set or the time is null. For example, a time of 12
        // is unboxed to 12 and passed to setDuration.
        if ((dirtyFlags & 6L) != 0L && !timeMissing) {
            duration = time;
        }
        if ((dirtyFlags & 0b101L) != 0L) {
            this.nameView.setTextColor(colorInt);
            ImageViewBindings.setImageResourceOrNull(this.iconView, iconResId);
        }
        if ((dirtyFlags & 0b111L) != 0L) {
            // nameView gets both the congestion color above and this distance text; distanceView
            // gets the road name below.
            TextViewBindings.setDistanceWithSuffix(this.nameView, distance, suffix);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.distanceView, summaryName);
            TextView timeView = this.timeView;
            // The time prefix string is read from timeView's resources, and the last argument is
            // null.
            TextViewBindings.setDuration(timeView, duration, timeView.getResources().getString(R.string.map_menu_traffic_time_prefix), null);
        }
    }
}
