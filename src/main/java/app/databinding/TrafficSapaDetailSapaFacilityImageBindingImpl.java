package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/**
 * traffic_sapa_detail_sapa_facility_image: a rest area facility image; the layout is the image alone (slot 0), held for the list. Bit 1 is the full refresh.
 */
public final class TrafficSapaDetailSapaFacilityImageBindingImpl extends ImageViewBinding {
    public long dirtyFlags = -1L;

    public TrafficSapaDetailSapaFacilityImageBindingImpl(DataBindingComponent bindingComponent, View root, ImageView facilityImage) {
        super(bindingComponent, root, facilityImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
