/*
 * Keeps an included address-and-weather widget in step with a MapMenuAroundAreaItemViewModel.
 * setViewModel marks the view-model bit, and executeBindings then reads the view model's two
 * observable fields and registers them as local fields 1 and 2, so later changes reach
 * onFieldChange. It pushes their values into the widget as its title and weather type. The widget
 * is a child binding: invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it, so it refreshes together with this row.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.weather.WeatherType;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuAroundAreaItemViewModel;

import app.navi.binding.WeatherBindingBase;

/**
 * item_map_menu_around_area: the map menu's around-area row. The included address-and-weather widget (slot 1)
 * shows the view model's address name and weather. Local fields: 0 the included widget, 1 addressName,
 * 2 weather. Bits: 0x1 widget, 0x2 addressName, 0x4 weather, 0x8 viewModel, 0x10 full rebind.
 */
public final class MapMenuAroundAreaItemBinding extends MapMenuAreaBinding {

    /**
     * Describes the one include: the root (index 0) holds widget_address_weather at binding slot
     * 1, and mapBindings turns that slot into a child binding; the size 2 matches the two slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[]{"widget_address_weather"}, new int[]{1}, new int[]{R.layout.widget_address_weather});
    }

    public long mDirtyFlags = -1L;

    public MapMenuAroundAreaItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private MapMenuAroundAreaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included widget's binding, created through sIncludes, not a plain view.
        super(bindingComponent, root, (WeatherBindingBase) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setContainedBinding(this.itemLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // A full refresh of this row also forces a full refresh of the widget.
        this.itemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the widget has unapplied changes, even when this row's own flags are
        // clear.
        return this.itemLayout.hasPendingBindings();
    }

    @Override
    public final void setViewModel(MapMenuAroundAreaItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The widget gets the same lifecycle owner as this row.
        this.itemLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (_all) is the only change reported for these fields.
        if (fieldId != 0) {
            return false;
        }
        // The local field ids match the updateRegistration slots used in executeBindings: 1 for
        // the address name and 2 for the weather; 0 is the widget. Each case sets its bit and
        // returns true so a rebind follows.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks below work on the same view model.
        MapMenuAroundAreaItemViewModel viewModel = this.viewModel;
        String addressName = null;
        WeatherType weather = null;
        // 0x1a: the address name changed, a new view model or a full rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no view model the field is null: updateRegistration then drops any earlier
            // listener on slot 1, and addressName stays null, so the widget's title is cleared.
            ObservableField<String> addressNameField = viewModel != null ? viewModel.getAddressName() : null;
            // Re-registering on each pass moves the listener to the current view model's field;
            // for example, dirtyFlags 0x8 matches both 0x1a and 0x1c, so both fields are
            // re-registered and re-read.
            updateRegistration(1, addressNameField);
            if (addressNameField != null) {
                addressName = addressNameField.get();
            }
        }
        // 0x1c: the weather changed, a new view model or a full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<WeatherType> weatherField = viewModel != null ? viewModel.getWeather() : null;
            updateRegistration(2, weatherField);
            if (weatherField != null) {
                weather = weatherField.get();
            }
        }
        // The widget setters run after both reads; a weather change alone (0x4) does not match
        // 0x1a, so the title is left as it is.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.itemLayout.setTitle(addressName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.itemLayout.setWeatherType(weather);
        }
        // Runs the widget's own pending bindings in this same pass, so its views show the values
        // just set.
        executeBindingsOn(this.itemLayout);
    }
}
