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

/**
 * Binds congestion type and traffic info. Bit 1 is the type, bit 2 the info, and bit 4 a full
 * rebind. Flags start at 0 and the constructor does not call P(), so nothing binds until a setter
 * or P() runs.
 */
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
        // The bit is set before the notification, so a rebind it triggers already sees this
        // change.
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
        long j;
        synchronized (this) {
            // Flags are taken and cleared atomically. A concurrent setter re-marks its bit for the
            // following pass.
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final NaviPartsTrackingTrafficCongestionType congestionType = this.congestionType;
        final TrafficInfo trafficInfo = this.trafficInfo;
        int num = 0;
        int res = 0;
        Integer timeNum = null;
        int colorInt = 0;
        int distance = 0;
        String summaryName = null;
        boolean z2 = false;
        Integer time = null;
        String str = null;
        if ((j & 0b111L) != 0L) {
            // Icon and text color depend only on the type: mask 0b101 is the type bit or the full
            // rebind.
            if ((j & 0b101L) != 0L) {
                if (congestionType != null) {
                    num = congestionType.getIconResId();
                    res = congestionType.getTextColorResId();
                }
                if (res != 0) {
                    colorInt = ContextCompat.getColor(this.getRoot().getContext(), res);
                }
            }
            if (congestionType != null) {
                distance = congestionType.getSuffixResId();
            }
            if (trafficInfo != null) {
                timeNum = trafficInfo.getDistance();
            }
            // The suffix string is resolved on any dirty bit, because the distance text below
            // needs both type and info.
            if (distance != 0) {
                str = this.getRoot().getContext().getString(distance);
            }
            if ((j & 6L) != 0L) {
                if (trafficInfo != null) {
                    time = trafficInfo.getTime();
                    summaryName = trafficInfo.getRoadName();
                }
                // z2 guards the unboxing at the next step. With a null time, num1 stays 0 instead
                // of throwing.
                z2 = time == null;
                if ((j & 6L) != 0L) {
                    j |= z2 ? 16L : 8L;
                }
            }
        }
        int num1 = 0;
        if ((j & 6L) != 0L && !z2) {
            num1 = time;
        }
        if ((j & 0b101L) != 0L) {
            // The name view carries the colored distance-with-suffix text. The distance view
            // carries the summary name.
            this.nameView.setTextColor(colorInt);
            ImageViewBindings.setImageResourceOrNull(this.iconView, num);
        }
        if ((j & 0b111L) != 0L) {
            TextViewBindings.setDistanceWithSuffix(this.nameView, timeNum, str);
        }
        if ((j & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.distanceView, summaryName);
            TextView timeView = this.timeView;
            TextViewBindings.setDuration(timeView, num1, timeView.getResources().getString(R.string.map_menu_traffic_time_prefix), null);
        }
    }
}
