/*
 * Concrete binding that shows one TrafficTextRoadInfo in a FrameLayout with an icon and three text
 * views. setRoadInfo stores the info and sets dirty bit 1, and invalidateAll sets bit 4.
 * executeBindings snapshots and clears the flags, derives the description, the from-to text and
 * the icon through TrafficTextKt and the distance from the info, then writes them when either bit
 * is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import app.util8.TrafficTextKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TrafficTextBinding extends TrafficTextRoadBinding {

    /**
     * Starts at -1 so all bits read as pending until the constructor's invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public TrafficTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires the super call to come first, so the mapped array is built in this
        // delegating call; one mapBindings call then feeds both the superclass views and
        // mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private TrafficTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 of the five-slot array go to the superclass constructor in the order 1, 4,
        // 2, 3.
        super(root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], bindingComponent);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.distanceView.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void setRoadInfo(@Nullable TrafficTextRoadInfo roadInfo) {
        this.roadInfo = roadInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final TrafficTextRoadInfo roadInfo = this.roadInfo;
        int iconRes = 0;
        int distance = 0;
        String fromToText = null;
        String toDescription = null;
        boolean visibleIfNotNull = false;
        // With a null roadInfo the defaults stand: null texts, icon 0, distance 0 and a false
        // visibility flag for distanceView.
        if ((dirtyFlags & 5L) != 0L && roadInfo != null) {
            fromToText = TrafficTextKt.fromToText(roadInfo);
            iconRes = TrafficTextKt.iconRes(roadInfo);
            toDescription = TrafficTextKt.toDescription(roadInfo);
            distance = roadInfo.getDistance();
            // The distance gates distanceView's visibility flag: 350 gives true, and 0 gives
            // false.
            visibleIfNotNull = distance != 0;
        }
        if ((dirtyFlags & 5) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, toDescription);
            ViewBindings.setVisibleIfNotNull(this.distanceView, Boolean.valueOf(visibleIfNotNull));
            TextViewBindings.setDistanceWithSuffix(this.distanceView, distance, null);
            ImageViewBindings.setImageResourceOrNull(this.iconView, iconRes);
            TextViewBindingAdapter.setText(this.timeView, fromToText);
        }
    }
}
