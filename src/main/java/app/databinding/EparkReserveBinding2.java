/*
 * Binds a reservation panel to reservation data and a click handler. The panel is one layout
 * holding a realtime status text and a navigation row. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then takes the bits and updates the visibility, the
 * status text and the navigation click handler from the stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.EparkReserveData;
import com.sysazo.local.bike.data.realtimestatus.RealtimeStatus;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragmentKt;

import app.ui.binding.ViewBindings;

public final class EparkReserveBinding2 extends EparkReserveBinding {
    
    /**
     * Bits: 0x1 is a new click listener, 0x4 new reservation data, 0x8 a full refresh.
     */
    public long dirtyFlags = -1;
    
    @NonNull
    public final LinearLayout reserveLayout;

    @NonNull
    public final TextView realtimeStatusView;

    @NonNull
    public final LinearLayout navigateLayout;

    
    public EparkReserveBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views and no included layouts: slot 0 is the outer layout, 1 the status text, 2
        // the navigation row.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EparkReserveBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable values are watched.
        super(root, 0, bindingComponent);
        this.reserveLayout = (LinearLayout) bindings[0];
        this.reserveLayout.setTag(null);
        this.realtimeStatusView = (TextView) bindings[1];
        this.realtimeStatusView.setTag(null);
        this.navigateLayout = (LinearLayout) bindings[2];
        this.navigateLayout.setTag(null);

        setRootTag(root);
        // Starts with a full refresh so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // 31 routes to the click listener and 61 to the reservation data; any other id returns
            // false.
            if (31 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (61 == variableId) {
                setReserveData((EparkReserveData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setReserveData(@Nullable EparkReserveData ReserveData) {
        this.mReserveData = ReserveData;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every call returns false and none leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        EparkReserveData reserveData = this.mReserveData;
        RealtimeStatus realtimeStatus = null;
        boolean urlIsNotNull = false;
        boolean reserveDataIsNotNull = false;

        // 0xc covers new data (0x4) or a full refresh (0x8). Null data leaves the status null and
        // both flags false.
        if ((dirtyFlags & 0xcL) != 0) {
                if (reserveData != null) {
                    // read reserveData.realtimeStatus
                    realtimeStatus = reserveData.getRealtimeStatus();
                    // read reserveData.url != null
                    urlIsNotNull = reserveData.getUrl() != null;
                }

                // read reserveData != null
                reserveDataIsNotNull = (reserveData) != (null);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The panel's visibility follows whether data is present, and the navigation row's
            // follows whether that data has a URL. Example: data with a null URL passes true for
            // the panel and false for the row.
            ViewBindings.setVisibleIfNotNull(this.reserveLayout, reserveDataIsNotNull);
            SpotDetailFragmentKt.setSpotDetailEparkRealtimeStatus(this.realtimeStatusView, realtimeStatus);
            ViewBindings.setVisibleIfNotNull(this.navigateLayout, urlIsNotNull);
        }
        // 0x9 covers a new listener or a full refresh. The listener goes on the navigation row
        // only, and a null listener removes it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.navigateLayout.setOnClickListener(clickListener);
        }
    }
}
