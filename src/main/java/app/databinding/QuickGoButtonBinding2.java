/*
 * Binds a station button. The station name and address go to two text views, and the button type
 * and click listener are forwarded to an included button binding held in the viewModel field. Each
 * setter stores its value, sets a bit and requests a rebind. executeBindings takes the bits,
 * updates only the affected parts and then runs the included binding's own pass. Invalidation and
 * the pending check also cover the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.fenmetia.Station;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

public final class QuickGoButtonBinding2 extends PeltaRiaButtonBinding3 {
    /**
     * Four slots; the quick_go_btn layout included at root index 0 fills slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Bits: 0x1 means the included binding changed, 0x2 a new station, 0x4 a new click listener,
     * 0x8 a new button type, 0x10 a full refresh. The field starts at 0 until a setter or
     * invalidateAll sets a bit.
     */
    public long dirtyFlags;

    static {
        sIncludes.setIncludes(0, 
            new String[] {"quick_go_btn"},
            new int[] {3},
            new int[] {R.layout.quick_go_btn});
    }

    public QuickGoButtonBinding2(@NonNull View root, TextView subtitle, TextView title, AbstractPeltaRiaButtonBinding viewModel, @Nullable DataBindingComponent bindingComponent) {
        super(root, subtitle, title, viewModel, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Station station = this.mStation;
        View.OnClickListener clickListener = this.mClickListener;
        PeltaRiaButtonType buttonType = this.mButtonType;
        String stationAddressName = null;
        String stationName = null;

        // 0x12 covers a new station or a full refresh. A null station leaves both strings null,
        // which clears both texts.
        if ((dirtyFlags & 0x12L) != 0) {
                if (station != null) {
                    // read station.name
                    stationName = station.getName();
                    // read station.addressName
                    stationAddressName = station.getAddressName();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.description, stationAddressName);
            TextViewBindingAdapter.setText(this.name, stationName);
        }
        // 0x18 covers a new button type or a full refresh; the type is handed to the included
        // binding rather than applied here.
        if ((dirtyFlags & 0x18L) != 0) {
            this.viewModel.setButtonType(buttonType);
        }
        // 0x14 covers a new listener or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            this.viewModel.setClickListener(clickListener);
        }
        // Runs the included binding's pending work now, so the type and listener passed above take
        // effect in this same pass.
        executeBindingsOn(viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // Resets the included binding as well.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 265 routes to the station, 31 to the click listener and 20 to the button type; any
            // other id returns false.
            if (265 == variableId) {
                setStation((Station) variable);
            }
            else if (31 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (20 == variableId) {
                setButtonType((PeltaRiaButtonType) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setStation(@Nullable Station Station) {
        this.mStation = Station;
        synchronized(this) {
            // Example: setStation alone leaves the flags at 0x2. 0x2 & 0x12 updates the texts,
            // while 0x2 & 0x18 and 0x2 & 0x14 are zero, so the type and listener are not sent
            // again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setButtonType(@Nullable PeltaRiaButtonType ButtonType) {
        this.mButtonType = ButtonType;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included button binding.
                return onChangeViewModel((AbstractPeltaRiaButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AbstractPeltaRiaButtonBinding ViewModel, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true so that a rebind follows.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
