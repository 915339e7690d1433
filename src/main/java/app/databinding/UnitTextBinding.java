/*
 * Concrete binding that renders a UnitTextViewModel into two TextViews. Its inputs are five
 * ObservableInts (two font sizes, two font colors and a unit resource) and an ObservableField
 * holding the value text. executeBindings reads each observable it needs, registers it in its own
 * slot with updateRegistration and writes the matching view property. Later changes arrive through
 * onFieldChange, which only sets that slot's dirty bit and lets the library schedule the rebind. A
 * new view model or an invalidation marks every part dirty, so all six slots are registered again
 * against the current model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableInt;

import app.ui.binding.TextViewBindings;

import com.sysazo.local.bike.presentation.widget.text.UnitTextViewModel;

public final class UnitTextBinding extends UnitTextBindingBase {
    /**
     * Bits 1 to 32 follow observable slots 0 to 5: value font size, unit font color, value font
     * color, unit font size, unit and value. Bit 64 is a new view model and 128 full invalidation.
     */
    public long dirtyFlags;

    public UnitTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView valueView, TextView unitView) {
        super(bindingComponent, root, valueView, unitView);
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask of executeBindings, so the first pass reads and registers
            // all six observables.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Called when one of the view model's observable fields changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must match that slot's number and type, or the cast throws ClassCastException here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValueFontSize((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelUnitFontColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelValueFontColor((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelUnitFontSize((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelUnit((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelValue((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelValueFontSize(ObservableInt viewModelValueFontSize, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableInt and ObservableField send from
        // set, marks the slot dirty. Returning true makes ViewDataBinding request a rebind;
        // returning false ignores the event.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelUnitFontColor(ObservableInt viewModelUnitFontColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelValueFontColor(ObservableInt viewModelValueFontColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelUnitFontSize(ObservableInt viewModelUnitFontSize, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelUnit(ObservableInt viewModelUnit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelValue(androidx.databinding.ObservableField viewModelValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final void setViewModel(UnitTextViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in all six masks, so a new view model, even null, causes every observable
            // to be read again and each registration to move to the new model's observables.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    // Registers the view model's observables and applies text, colors and sizes.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UnitTextViewModel unitTextViewModel = this.mViewModel;
        String valueText = null;
        int valueFontSizeRes;
        int valueColor;
        int unitFontSizeRes;
        int unitColor;
        int unitRes;
        // 255 covers every bit. With none set, all values stay 0 and valueText stays null.
        if ((dirtyFlags & 255) != 0) {
            // Every mask is 192 (new model or invalidation) plus one observable bit: 193 for slot
            // 0, 194 for slot 1, 196 for slot 2, 200 for slot 3, 208 for slot 4 and 224 for slot
            // 5.
            if ((dirtyFlags & 193) != 0) {
                ObservableInt valueFontSize = unitTextViewModel != null ? unitTextViewModel.getValueFontSize() : null;
                // updateRegistration moves slot 0's listener to this observable. With a null model
                // it receives null, the slot stops listening, and the size falls back to 0.
                updateRegistration(0, valueFontSize);
                valueFontSizeRes = valueFontSize != null ? valueFontSize.get() : 0;
            } else {
                valueFontSizeRes = 0;
            }
            if ((dirtyFlags & 194) != 0) {
                ObservableInt unitFontColor = unitTextViewModel != null ? unitTextViewModel.getUnitFontColor() : null;
                updateRegistration(1, unitFontColor);
                int colorRes = unitFontColor != null ? unitFontColor.get() : 0;
                // The observable holds a color resource id, which is resolved to a color int
                // through the root view's context before it is set on a view.
                unitColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                unitColor = 0;
            }
            if ((dirtyFlags & 196) != 0) {
                ObservableInt valueFontColor = unitTextViewModel != null ? unitTextViewModel.getValueFontColor() : null;
                updateRegistration(2, valueFontColor);
                int colorRes = valueFontColor != null ? valueFontColor.get() : 0;
                valueColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                valueColor = 0;
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableInt unitFontSize = unitTextViewModel != null ? unitTextViewModel.getUnitFontSize() : null;
                updateRegistration(3, unitFontSize);
                unitFontSizeRes = unitFontSize != null ? unitFontSize.get() : 0;
            } else {
                unitFontSizeRes = 0;
            }
            if ((dirtyFlags & 208) != 0) {
                ObservableInt unit = unitTextViewModel != null ? unitTextViewModel.getUnit() : null;
                updateRegistration(4, unit);
                unitRes = unit != null ? unit.get() : 0;
            } else {
                unitRes = 0;
            }
            if ((dirtyFlags & 224) != 0) {
                androidx.databinding.ObservableField value = unitTextViewModel != null ? unitTextViewModel.getValue() : null;
                updateRegistration(5, value);
                if (value != null) {
                    // valueText stays null when the model or its field is null, and null is then
                    // what TextViewBindingAdapter.setText receives.
                    valueText = (String) value.get();
                }
            }
        } else {
            valueFontSizeRes = 0;
            valueColor = 0;
            unitFontSizeRes = 0;
            unitColor = 0;
            unitRes = 0;
        }
        // Each write uses the same mask as its read above, so a value defaulted to 0 in an else
        // branch is never written to a view. For example, a unit change gives flags of 16: only
        // 208 matches, so only setText(int) runs, and TextView treats that int as a string
        // resource id.
        if ((dirtyFlags & 208) != 0) {
            this.valueView.setText(unitRes);
        }
        if ((dirtyFlags & 194) != 0) {
            this.valueView.setTextColor(unitColor);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindings.setTextSizeRes(this.valueView, unitFontSizeRes);
        }
        if ((dirtyFlags & 224) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, valueText);
        }
        if ((dirtyFlags & 196) != 0) {
            this.unitView.setTextColor(valueColor);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindings.setTextSizeRes(this.unitView, valueFontSizeRes);
        }
    }
}
