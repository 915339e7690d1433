/*
 * Binds a spot detail's sapa facility list to three views. Setting the spot detail raises bit 0x1
 * and invalidateAll raises 0x2. On either bit, executeBindings asks the spot detail for its
 * facility list and derives whether the list is non-empty. It passes that flag to the icon
 * container, and passes the list itself to the text container and the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.SpotDetail;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragmentKt;

public final class SapaFacilitiesBinding extends SpotDetailBinding15  {
    public long dirtyFlags = -1;

    public final LinearLayout iconContainer;

    public final LinearLayout textContainer;

    public final TextView sapaText;

    public SapaFacilitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, 0, bindingComponent);
        // Three slots and no included layouts; each view's lookup tag is cleared once the view is
        // held.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.iconContainer = (LinearLayout) bindings[0];
        this.iconContainer.setTag(null);
        this.textContainer = (LinearLayout) bindings[1];
        this.textContainer.setTag(null);
        this.sapaText = (TextView) bindings[2];
        this.sapaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 254 is handled; any other id returns false.
        if (254 == variableId) {
            setSpotDetail((SpotDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpotDetail(@Nullable SpotDetail SpotDetail) {
        this.spotDetail = SpotDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysazo.local.bike.data.SpotDetail spotDetail = this.spotDetail;
        boolean SapaFacilities = false;
        java.util.List<com.sysazo.local.bike.data.sapa.SapaFacilities> spotDetailSapaFacilityList = null;
        int elvis1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (spotDetail != null) {
                // read spotDetail.sapaFacilityList(getRoot().getContext())
                spotDetailSapaFacilityList = spotDetail.sapaFacilityList(getRoot().getContext());
            }


                // A null spot detail or a null list leaves the size at 0.
                if (spotDetailSapaFacilityList != null) {
                    // read spotDetail.sapaFacilityList(getRoot().getContext()).size()
                    elvis1 = spotDetailSapaFacilityList.size();
                }
            // A list of two facilities gives true; an empty or missing list gives false.
            SapaFacilities = (elvis1) != (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the spot detail is null, the null list is passed on as it is. Both facility
            // setters receive the same list instance.
            ViewBindings.setVisibleIfNotNull(this.iconContainer, SapaFacilities);
            SpotDetailFragmentKt.setSpotDetailSapaFacilityIconList(this.textContainer, spotDetailSapaFacilityList);
            SpotDetailFragmentKt.setSpotDetailSapaFacilityTextList(this.sapaText, spotDetailSapaFacilityList);
        }
    }
}
