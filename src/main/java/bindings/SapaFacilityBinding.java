package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.navi.binding.ListItemBinding;
import app.navi.guidance.ItemState;
import app.navi.guidance.SapaInfoViewModel;

/**
 * widget_sapa_facility: the row of facility icons of a service or parking area, bound to a
 * SapaInfoViewModel. The root (slot 0) shows while the view model is visible. Each of the seven
 * facility slots has an icon (slots 1-7) and its closed overlay (slots 8-14): the icon shows
 * firstValue with thirdValue's text as its description while the slot is visible, and the overlay
 * shows secondValue when it is not 0. Local field 0 is the visibility; fields 1 + 4 * i to
 * 4 + 4 * i are slot i's isVisible, firstValue, secondValue and thirdValue. Any change rebinds
 * everything.
 */
public final class SapaFacilityBinding extends ListItemBinding {

    public static final int SLOT_COUNT = 7;

    public final ImageView[] facilityIcons = new ImageView[SLOT_COUNT];

    public final ImageView[] closedIcons = new ImageView[SLOT_COUNT];

    /**
     * 0x1 an observed field, 0x2 the view model, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    public SapaFacilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1 + 2 * SLOT_COUNT, null, null));
    }

    private SapaFacilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 1 + 4 * SLOT_COUNT, bindingComponent);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < SLOT_COUNT; i++) {
            facilityIcons[i] = (ImageView) bindings[1 + i];
            facilityIcons[i].setTag(null);
            closedIcons[i] = (ImageView) bindings[1 + SLOT_COUNT + i];
            closedIcons[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SapaInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (317 == variableId) {
            setViewModel((SapaInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        SapaInfoViewModel viewModel = this.mViewModel;
        ObservableBoolean visibleField = viewModel != null ? viewModel.getVisible() : null;
        updateRegistration(0, visibleField);
        boolean visible = visibleField != null && visibleField.get();
        getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);

        List<ItemState> items = viewModel != null ? viewModel.getFacilityItems() : null;
        for (int i = 0; i < SLOT_COUNT; i++) {
            ItemState item = items != null && i < items.size() ? items.get(i) : null;
            ObservableBoolean isVisible = item != null ? item.isVisible : null;
            ObservableInt icon = item != null ? item.firstValue : null;
            ObservableInt closedIcon = item != null ? item.secondValue : null;
            ObservableInt description = item != null ? item.thirdValue : null;
            updateRegistration(1 + 4 * i, isVisible);
            updateRegistration(2 + 4 * i, icon);
            updateRegistration(3 + 4 * i, closedIcon);
            updateRegistration(4 + 4 * i, description);

            boolean slotVisible = isVisible != null && isVisible.get();
            int iconRes = icon != null ? icon.get() : 0;
            int closedRes = closedIcon != null ? closedIcon.get() : 0;
            int descriptionRes = description != null ? description.get() : 0;
            ImageView iconView = facilityIcons[i];
            if (slotVisible && iconRes != 0) {
                iconView.setImageResource(iconRes);
            } else {
                iconView.setImageDrawable(null);
            }
            iconView.setContentDescription(slotVisible && descriptionRes != 0 ? iconView.getResources().getString(descriptionRes) : null);
            iconView.setVisibility(slotVisible ? View.VISIBLE : View.GONE);
            ImageView closedView = closedIcons[i];
            // A second value of 0 means the slot has no closed overlay.
            if (slotVisible && closedRes != 0) {
                closedView.setImageResource(closedRes);
                closedView.setVisibility(View.VISIBLE);
            } else {
                closedView.setImageDrawable(null);
                closedView.setVisibility(View.GONE);
            }
        }
    }
}
