/*
 * Binds a regulation item view model to a container that holds an included icon layout, and to two
 * text views. The view model exposes observables for the integer and minor parts of a measurement,
 * a regulation type and a second-decimal flag. executeBindings registers on each of them, so a
 * change calls onFieldChange, which sets that observable's dirty bit and leads to a rebind. Each
 * pass re-reads only the inputs behind the set bits, gives the parts, the flag and the type to the
 * included binding, and writes the type's text and a formatted size string to the two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.soldavo.SoldaVoType;
import com.sysazo.local.bike.presentation.soldavo.SoldaVoItemViewModel;

public final class SoldaVoItemBinding3 extends SoldaVoItemBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIds;

    static {
        // There are six slots. Slot 1, the container frame, includes the icon layout, and
        // mapBindings stores that layout's binding in slot 4.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] includeLayoutIds = {"car_regulation_icon_layout"};
        INCLUDES.setIncludes(1, includeLayoutIds,
                new int[]{4}, new int[]{R.layout.car_regulation_icon_layout});
        viewIds = new SparseIntArray();
        // This view is found by id into slot 5 and is not kept in a field.
        viewIds.put(R.id.car_regulation_text, 5);
    }

    public final SoldaVoBinding2 regulationIconLayout;
    public final TextView regulationText;
    public final TextView regulationUnitText;
    /**
     * Bits 1, 2, 4 and 8 are the minor part, the type, the second-decimal flag and the integer
     * part, matching local field ids 0 to 3 in onFieldChange. Bit 0x10 is a new view model and
     * 0x20 a full refresh; the initial -1 is replaced by 0x20 in the constructor.
     */
    public long dirtyFlags = -1;

    public SoldaVoItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, viewIds));
    }

    private SoldaVoItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.regulationIconLayout = (SoldaVoBinding2) bindings[4];
        if (this.regulationIconLayout != null) {
            // As a child binding, the icon layout takes part in hasPendingBindings, invalidateAll,
            // setLifecycleOwner and executeBindingsOn below.
            setContainedBinding(this.regulationIconLayout);
        }
        this.regulationText = (TextView) bindings[2];
        this.regulationText.setTag(null);
        this.regulationUnitText = (TextView) bindings[3];
        this.regulationUnitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return regulationIconLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        regulationIconLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // localFieldId is the index given to updateRegistration in executeBindings, and each case
        // casts the observable registered under that index. An unknown index returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelRegulationMeterMinorPart(
                        (androidx.databinding.ObservableField) object,
                        fieldId
                );
            }
            case 1: {
                return onChangeViewModelRegulationType(
                        (androidx.databinding.ObservableField) object,
                        fieldId
                );
            }
            case 2: {
                return onChangeViewModelHasSecondDecimalPlace(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 3: {
                return onChangeViewModelRegulationMeterIntegerPart(
                        (androidx.databinding.ObservableField) object,
                        fieldId
                );
            }
        }
        return false;
    }

    private boolean onChangeViewModelRegulationMeterMinorPart(
            androidx.databinding.ObservableField viewModelRegulationMeterMinorPart,
            int fieldId
    ) {
        // Only a change reported with field id 0 marks the bit. Returning true lets the base class
        // schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRegulationType(
            androidx.databinding.ObservableField viewModelRegulationType,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasSecondDecimalPlace(
            ObservableBoolean viewModelHasSecondDecimalPlace,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRegulationMeterIntegerPart(
            androidx.databinding.ObservableField viewModelRegulationMeterIntegerPart,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        regulationIconLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SoldaVoItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting the view model only marks 0x10. Its observables are read and registered in
            // the next executeBindings.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SoldaVoItemViewModel localViewModel = this.mViewModel;
        String viewModelRegulationMeterMinorPartGet = null;
        SoldaVoType viewModelRegulationTypeGet = null;
        boolean viewModelHasSecondDecimalPlaceGet = false;
        androidx.databinding.ObservableField localViewModelRegulationMeterMinorPart = null;
        androidx.databinding.ObservableField localViewModelRegulationType = null;
        boolean viewModelRegulationTypeTON = false;
        ObservableBoolean localViewModelHasSecondDecimalPlace = null;
        String viewModelRegulationMeterIntegerPartGet = null;
        String stringsGetStringHasSecondDecimal = null;
        String regulationUnitTextResourcesGetStringHasSecondDecimal = null;
        androidx.databinding.ObservableField localViewModelRegulationMeterIntegerPart = null;

        // Mask 0x3f covers every input bit. If none is set, all reads are skipped, and none of the
        // update masks below match either.
        if ((dirtyFlags & 0x3fL) != 0) {

            // read viewModel != null ? viewModel.regulationMeterMinorPart : null
            if ((dirtyFlags & 0x3bL) != 0) {
                if (localViewModel != null) {
                    // read viewModel.regulationMeterMinorPart
                    localViewModelRegulationMeterMinorPart = localViewModel.getRegulationMeterMinorPart();
                }
                // Registering again on each pass moves the listener for slot 0 to the observable
                // the current view model holds. Passing null, as happens with a null view model,
                // removes the earlier listener.
                updateRegistration(0, localViewModelRegulationMeterMinorPart);
                // read viewModel != null ? viewModel.regulationType : null
                if (localViewModel != null) {
                    // read viewModel.regulationType
                    localViewModelRegulationType = localViewModel.getRegulationType();
                }
                updateRegistration(1, localViewModelRegulationType);
                // read viewModel != null ? viewModel.regulationMeterIntegerPart : null
                if (localViewModel != null) {
                    // read viewModel.regulationMeterIntegerPart
                    localViewModelRegulationMeterIntegerPart = localViewModel.getRegulationMeterIntegerPart();
                }
                updateRegistration(3, localViewModelRegulationMeterIntegerPart);


                // The three values are read together because the size string needs both parts and
                // the type even when only one of them changed. The format resource is the ton
                // variant only when the type equals CAR_WEIGHT; a null type uses the plain one.
                if (localViewModelRegulationMeterMinorPart != null) {
                    // read viewModel.regulationMeterMinorPart.get()
                    viewModelRegulationMeterMinorPartGet = (String) localViewModelRegulationMeterMinorPart.get();
                }
                if (localViewModelRegulationType != null) {
                    // read viewModel.regulationType.get()
                    viewModelRegulationTypeGet = (SoldaVoType) localViewModelRegulationType.get();
                }
                if (localViewModelRegulationMeterIntegerPart != null) {
                    // read viewModel.regulationMeterIntegerPart.get()
                    viewModelRegulationMeterIntegerPartGet = (String) localViewModelRegulationMeterIntegerPart.get();
                }

                // Mask 0x32 recomputes the type text only for a type change, a new view model or a
                // full refresh. A null type gives resource id 0, and id 0 yields a null text
                // rather than a resource lookup.
                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.regulationType.TextResId
                    int regulationTypeTextResId = 0;
                    if (viewModelRegulationTypeGet != null) {
                        // read viewModel.regulationType.TextResId
                        regulationTypeTextResId = viewModelRegulationTypeGet.getTextResId();
                    }
                    // read context.getString(viewModel.regulationType.TextResId)
                    regulationUnitTextResourcesGetStringHasSecondDecimal = regulationTypeTextResId != 0 ? getRoot().getContext().getString(regulationTypeTextResId) : null;
                }

                // read viewModel.regulationType == SoldaVoType.CAR_WEIGHT
                viewModelRegulationTypeTON = (viewModelRegulationTypeGet) == (SoldaVoType.CAR_WEIGHT);
                if ((dirtyFlags & 0x3bL) != 0) {
                    dirtyFlags |= viewModelRegulationTypeTON ? 0x80L : 0x40L;
                }
                // read viewModel.regulationType == SoldaVoType.CAR_WEIGHT ? @string/road_regulation_car_size_format_ton : @string/road_regulation_car_size_format
                stringsGetStringHasSecondDecimal = String.format(regulationUnitText.getResources().getString(viewModelRegulationTypeTON ? R.string.road_regulation_car_size_format_ton : R.string.road_regulation_car_size_format), viewModelRegulationMeterIntegerPartGet, viewModelRegulationMeterMinorPartGet);
            }
            // read viewModel != null ? viewModel.hasSecondDecimalPlace : null
            if ((dirtyFlags & 0x34L) != 0) {
                if (localViewModel != null) {
                    // read viewModel.hasSecondDecimalPlace
                    localViewModelHasSecondDecimalPlace = localViewModel.getHasSecondDecimalPlace();
                }
                // Registration under index 2 sends a change in the flag to
                // onChangeViewModelHasSecondDecimalPlace, which sets bit 4 alone.
                updateRegistration(2, localViewModelHasSecondDecimalPlace);


                // A null view model or a null flag observable leaves the value false.
                if (localViewModelHasSecondDecimalPlace != null) {
                    // read viewModel.hasSecondDecimalPlace.get()
                    viewModelHasSecondDecimalPlaceGet = localViewModelHasSecondDecimalPlace.get();
                }
            }
        }
        // Each setter on the included binding is gated by its own input bit plus the view-model
        // and refresh bits: 0x38 for the integer part, 0x31 for the minor part, 0x34 for the flag
        // and 0x32 for the type. Example: a change in the minor part alone gives flags 1, so only
        // 0x31 and 0x3b match, and only the subtitle and the size string are updated.
        if ((dirtyFlags & 0x38L) != 0) {
            this.regulationIconLayout.setTitleText(viewModelRegulationMeterIntegerPartGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.regulationIconLayout.setSubtitleText(viewModelRegulationMeterMinorPartGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.regulationIconLayout.setFlag(viewModelHasSecondDecimalPlaceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The type goes to the included binding, and the type's own text goes to
            // regulationText.
            this.regulationIconLayout.setRegulationType(viewModelRegulationTypeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regulationText, regulationUnitTextResourcesGetStringHasSecondDecimal);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // regulationUnitText receives the string built from the chosen format and the two
            // parts, whose values may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regulationUnitText, stringsGetStringHasSecondDecimal);
        }
        // The included binding runs last, so it applies the values set on it in this same pass.
        executeBindingsOn(regulationIconLayout);
    }
}
