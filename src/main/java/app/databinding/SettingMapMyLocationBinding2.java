/*
 * Binds the map "my location" settings screen: four clickable rows for icon type, icon size,
 * animation type and icon blink, value texts for icon size and animation type, a blink checkbox,
 * and an included toolbar. The constructor maps fifteen views, registers the toolbar as a child
 * binding, creates four click callbacks and marks everything dirty. Observable changes from the
 * view model set bits through onFieldChange. executeBindings re-reads only the changed observables
 * and refreshes their views, and clicks route through onClick back to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.data.setting.MyLocationAnimation;
import com.sysazo.local.bike.data.setting.MyLocationIconSize;
import com.sysazo.local.bike.presentation.setting.map.mylocation.SettingMapMyLocationViewModel;

import app.callback.ClickListener;

public final class SettingMapMyLocationBinding2 extends SettingMapMyLocationBinding implements ClickListener.ClickHandler {

    /**
     * Sized for the fifteen-slot bindings array filled in the constructor.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;

    // bits: 0x1 toolbar, 0x2 icon size, 0x4 checked map, 0x8 animation type, 0x10 view model, 0x20 initial bind
    public long mDirtyFlags = -1;
    public final ConstraintLayout iconTypeLayout;
    public final ConstraintLayout iconSizeLayout;
    public final ConstraintLayout animationTypeLayout;
    public final ConstraintLayout iconBlinkLayout;
    /**
     * Each callback carries an id from 1 to 4 that onClick uses to pick the view model action; all
     * four are assigned in the constructor and attached to the rows on the first bind.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;

    static {
        String[] includeTags = {"toolbar"};
        // The toolbar included under the root (index 0) is stored at bindings index 9.
        sIncludes.setIncludes(0, includeTags, new int[]{9}, new int[]{com.sysazo.local.bike.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Title views with these ids fill bindings slots 10 to 14; they get no bound expressions.
        sViewsWithIds.put(com.sysazo.local.bike.R.id.my_location_icon_type_title, 10);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.my_location_icon_size_title, 11);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.my_location_animation_type_title, 12);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.my_location_animation_type_sub_title, 13);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.my_location_icon_blink_type_title, 14);
    }

    public SettingMapMyLocationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills fifteen slots from the view tree, using the includes for slot 9 and
        // the id map for slots 10 to 14.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SettingMapMyLocationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (MaterialCheckBox) bindings[8]
            , (TextView) bindings[4]
            , (ToolbarBinding) bindings[9]
            );
        TextView animationTypeSubTitle = (TextView) bindings[13];
        TextView animationTypeTitle = (TextView) bindings[12];
        TextView iconBlinkTitle = (TextView) bindings[14];
        TextView iconSizeTitle = (TextView) bindings[11];
        TextView iconTypeTitle = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.iconTypeLayout = (ConstraintLayout) bindings[2];
        this.iconTypeLayout.setTag(null);
        this.iconSizeLayout = (ConstraintLayout) bindings[3];
        this.iconSizeLayout.setTag(null);
        this.animationTypeLayout = (ConstraintLayout) bindings[5];
        this.animationTypeLayout.setTag(null);
        this.iconBlinkLayout = (ConstraintLayout) bindings[7];
        this.iconBlinkLayout.setTag(null);
        this.animationTypeText.setTag(null);
        this.iconBlinkCheckBox.setTag(null);
        this.iconSizeText.setTag(null);
        // The toolbar slot stays null if the include was not found, so it is only registered as a
        // child when present.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        setRootTag(root);
        // Each ClickListener passes its own id back to this object's onClick.
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with 0x20, the initial-bind bit included in every mask, so the
        // first pass sets listeners, the toolbar title and every value view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar bindings also count as pending for the screen.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the toolbar so it is bound again in full as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration ids: 0 toolbar, 1 icon size field, 2
        // checked map, 3 animation type field. fieldId 0 means the whole value changed.
        switch (localFieldId) {
            case 0 : {
                ToolbarBinding toolbar = (ToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
            case 1 : {
                androidx.databinding.ObservableField viewModelMyLocationIconSize = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 2 : {
                // For an ObservableArrayMap, any key change arrives here, so the blink flag is
                // read again even if another key changed.
                androidx.databinding.ObservableArrayMap viewModelCheckedMap = (androidx.databinding.ObservableArrayMap) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 3 : {
                androidx.databinding.ObservableField viewModelMyLocationAnimationType = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes LiveData with the same owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View callbackArg_0, int viewId) {
        // Reads the current view model at click time; with none set, a click does nothing.
        SettingMapMyLocationViewModel viewModel = this.viewModel;
        if (viewId == 1) {
            if (viewModel != null) {
                viewModel.onClickMyLocationIconType();
            }
        } else if (viewId == 2) {
            if (viewModel != null) {
                viewModel.onClickMyLocationIconSize();
            }
        } else if (viewId == 3) {
            if (viewModel != null) {
                viewModel.onClickMyLocationAnimationType();
            }
        } else if (viewId == 4) {
            if (viewModel != null) {
                // The key must match the one read from the checked map in executeBindings.
                viewModel.onClickCheckBoxSetting("ICON_BLINK");
            }
        }
    }

    @Override
    public final void setViewModel(SettingMapMyLocationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        // The numeric id is the variable id used for the view model.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingMapMyLocationViewModel viewModel = this.viewModel;
        int viewModelMyLocationAnimationTypeDisplayResId = 0;
        int viewModelMyLocationIconSizeDisplayResId = 0;
        boolean checkedMapIconBlink = false;

        // 0x3e = every bit except the toolbar bit 0x1: icon size 0x2, map 0x4, animation 0x8, view
        // model 0x10, initial 0x20.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x32 = icon size 0x2 | view model 0x10 | initial 0x20; a change to the checked map
            // (0x4) alone gives 0x4 & 0x32 = 0, so the icon size is left alone.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField viewModelMyLocationIconSize = null;
                if (viewModel != null) {
                    viewModelMyLocationIconSize = viewModel.getMyLocationIconSize();
                }
                // Moves the field-1 observer to the current icon size field; with a null field the
                // observer is removed.
                updateRegistration(1, viewModelMyLocationIconSize);
                MyLocationIconSize viewModelMyLocationIconSizeValue = null;
                if (viewModelMyLocationIconSize != null) {
                    viewModelMyLocationIconSizeValue = (MyLocationIconSize) viewModelMyLocationIconSize.get();
                }
                // A null size leaves the resource id 0.
                if (viewModelMyLocationIconSizeValue != null) {
                    viewModelMyLocationIconSizeDisplayResId = viewModelMyLocationIconSizeValue.getDisplayResId();
                }
            }
            // 0x34 = checked map 0x4 | view model 0x10 | initial 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableArrayMap<String, Boolean> checkedMap = null;
                if (viewModel != null) {
                    checkedMap = viewModel.getCheckedMap();
                }
                updateRegistration(2, checkedMap);
                // A missing map or a missing key yields null, which safeUnbox turns into false, so
                // the box shows unchecked.
                checkedMapIconBlink = androidx.databinding.ViewDataBinding.safeUnbox(checkedMap != null ? checkedMap.get("ICON_BLINK") : null);
            }
            // 0x38 = animation 0x8 | view model 0x10 | initial 0x20.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField viewModelMyLocationAnimationType = null;
                if (viewModel != null) {
                    viewModelMyLocationAnimationType = viewModel.getMyLocationAnimationType();
                }
                updateRegistration(3, viewModelMyLocationAnimationType);
                MyLocationAnimation viewModelMyLocationAnimationTypeValue = null;
                if (viewModelMyLocationAnimationType != null) {
                    viewModelMyLocationAnimationTypeValue = (MyLocationAnimation) viewModelMyLocationAnimationType.get();
                }
                if (viewModelMyLocationAnimationTypeValue != null) {
                    viewModelMyLocationAnimationTypeDisplayResId = viewModelMyLocationAnimationTypeValue.getDisplayResId();
                }
            }
        }
        // Listeners and the toolbar title are set only on the initial bind, since they do not
        // depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconTypeLayout.setOnClickListener(mCallback1);
            this.iconSizeLayout.setOnClickListener(mCallback2);
            this.animationTypeLayout.setOnClickListener(mCallback3);
            this.iconBlinkLayout.setOnClickListener(mCallback4);
            ToolbarBindingAdapter.setTextFromResource(getRoot(), com.sysazo.local.bike.R.string.setting_map_my_location_title, this.toolbarBinding);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null animation value passes resource id 0 to setText.
            this.animationTypeText.setText(viewModelMyLocationAnimationTypeDisplayResId);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.iconBlinkCheckBox, checkedMapIconBlink);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null icon size passes resource id 0 to setText.
            this.iconSizeText.setText(viewModelMyLocationIconSizeDisplayResId);
        }
        // 0x30 = view model 0x10 | initial 0x20; the toolbar gets the same view model object.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Forces the toolbar's own pending bindings to run in this pass.
        executeBindingsOn(toolbarBinding);
    }
}
