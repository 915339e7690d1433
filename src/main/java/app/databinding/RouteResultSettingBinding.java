/*
 * Binds the route-result header to a RouteResultViewModel plus expanded, loading and show-details
 * values: a toggle icon, three action icons in the container, and an included car-type toolbar.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, reads only the inputs whose bits are set, pushes them
 * to the views and the toolbar binding, and finally runs the toolbar's own pending bindings.
 * Clicks come back through onClick with a callback id and go to the view model; they are dropped
 * while it is null. The included toolbar shares invalidation, pending state and lifecycle owner
 * with this binding.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.callback.ClickListener;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.CarType;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

public final class RouteResultSettingBinding extends RouteResultBinding7 implements ClickListener.ClickHandler {

    /**
     * Six views are mapped. The one at index 5, under the root at index 0, is an included
     * displacement-button layout; its binding is cast to CarTypeBinding and handed to the
     * superclass.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Bits: 0x1 isExpanded, 0x2 the view model's etc flag, 0x4 a change reported for local field
     * 2, 0x8 the car-type field, 0x10 back-to-search visibility, 0x20 showDetails, 0x40 loading,
     * 0x80 view model, 0x100 full invalidation. 0x800 and 0x1000 are added only during a pass, to
     * record whether details are shown.
     */
    public long mDirtyFlags = -1L;

    public final ClickListener backToSearchListener;
    public final ClickListener arrangeListener;
    public final ClickListener settingListener;
    public final ClickListener demoListener;
    public final ClickListener backPageListener;
    public final ImageView toggleIcon;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layoutNames = {"item_route_result_setting_displacement_button"};
        int[] includeIndexes = {5};
        int[] layoutIds = {R.layout.item_route_result_setting_displacement_button};
        sIncludes.setIncludes(0, layoutNames, includeIndexes, layoutIds);
    }

    public RouteResultSettingBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, null));
    }

    private RouteResultSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[2], (CarTypeBinding) bindings[5]);
        this.mContainer.setTag(null);
        this.mStartIcon.setTag(null);
        this.mMiddleIcon.setTag(null);
        this.mEndIcon.setTag(null);
        ViewDataBinding toolbarBinding = this.mToolbarBinding;
        // Marks the included binding as contained in this one; executeBindingsOn at the end of
        // executeBindings runs its bindings.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.toggleIcon = (ImageView) bindings[1];
        this.toggleIcon.setTag(null);
        this.setRootTag(view);
        // Each listener carries the id that onClick switches on: 1 back page, 2 arrange, 3 demo, 4
        // back to search, 5 setting.
        this.backToSearchListener = new ClickListener(this, 4);
        this.arrangeListener = new ClickListener(this, 2);
        this.settingListener = new ClickListener(this, 5);
        this.demoListener = new ClickListener(this, 3);
        this.backPageListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override  // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings runs it at the
        // end.
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override  // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 alone forces every view update, because each mask tested in executeBindings
            // includes it. The toolbar is invalidated as well.
            this.mDirtyFlags = 0x100L;
        }
        this.mToolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4
        // to 0x10. Only fieldId 0, a change of the whole observable, returns true and so causes a
        // rebind. Other field ids and unknown local ids are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            object = (ObservableBoolean) object;
                            switch (fieldId) {
                                case 0: {
                                    synchronized (this) {
                                        this.mDirtyFlags |= 0x10L;
                                    }
                                    return true;
                                }
                                default: {
                                    return false;
                                }
                            }
                        }

                        return false;
                    }

                    object = (ObservableField) object;
                    switch (fieldId) {
                        case 0: {
                            synchronized (this) {
                                this.mDirtyFlags |= 8L;
                            }
                            return true;
                        }
                        default: {
                            return false;
                        }
                    }
                }

                object = (CarTypeBinding) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                        }
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }

            object = (ObservableBoolean) object;
            switch (fieldId) {
                case 0: {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
        }

        object = (ObservableBoolean) object;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override  // ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        super.setLifecycleOwner(owner);
        this.mToolbarBinding.setLifecycleOwner(owner);
    }

    @Override  // ClickListener.ClickHandler
    public final void onClick(View view, int callbackId) {
        RouteResultViewModel viewModel;
        // Each case reads the view model at click time and does nothing while it is null. Unknown
        // ids are ignored.
        switch (callbackId) {
            case 1: {
                viewModel = this.mRouteResultViewModel;
                if (viewModel != null) {
                    viewModel.onClickBackPage();
                }
                break;
            }
            case 2: {
                viewModel = this.mRouteResultViewModel;
                if (viewModel != null) {
                    viewModel.onClickRouteArrangeButton();
                }
                break;
            }
            case 3: {
                viewModel = this.mRouteResultViewModel;
                if (viewModel != null) {
                    viewModel.onClickDemoButton();
                }
                break;
            }
            case 4: {
                viewModel = this.mRouteResultViewModel;
                if (viewModel != null) {
                    viewModel.onClickBackToRouteSearch();
                }
                break;
            }
            case 5: {
                viewModel = this.mRouteResultViewModel;
                if (viewModel != null) {
                    viewModel.onClickRouteSettingButton();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override  // RouteResultBinding7
    public final void setIsExpanded(ObservableBoolean isExpanded) {
        // The observer moves from any previous ObservableBoolean to this one under local id 0
        // before the field is replaced, so later flips of the new value set bit 0x1.
        this.updateRegistration(0, isExpanded);
        this.mIsExpanded = isExpanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x7E);
        this.requestRebind();
    }

    @Override  // RouteResultBinding7
    public final void setLoading(boolean loading) {
        // Plain values are not observed. Loading, details and the view model reach the views only
        // through these setters.
        this.mIsLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(0xEB);
        this.requestRebind();
    }

    @Override  // RouteResultBinding7
    public final void setShowDetails(boolean showDetails) {
        this.mShowDetails = showDetails;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(0x96);
        this.requestRebind();
    }

    @Override  // RouteResultBinding7
    public final void setRouteResult(RouteResultViewModel viewModel) {
        this.mRouteResultViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(0x13D);
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableBoolean isExpanded = this.mIsExpanded;
        boolean showDetails = this.mShowDetails;
        boolean isLoading = this.mIsLoading;
        RouteResultViewModel viewModel = this.mRouteResultViewModel;
        // The expanded value is read only when bit 0x1 or 0x100 is set, and it defaults to false
        // for a null observable.
        boolean expanded = (dirtyFlags & 0x101L) != 0L && isExpanded != null ? isExpanded.get() : false;

        int elevation;
        Drawable toggleDrawable;
        boolean hideDetails;
        // 0x1B0 groups full invalidation, the view model, showDetails and back-to-search
        // visibility. 0x120 narrows this to showDetails or full invalidation, the only cases that
        // change the toggle icon and elevation. With details shown the container gets elevation 4
        // and the close icon; otherwise it gets 0 and the gray arrow.
        if ((dirtyFlags & 0x1B0L) != 0L) {
            if ((dirtyFlags & 0x120L) != 0L) {
                dirtyFlags |= showDetails ? 17408L : 8704L;
            }

            if ((dirtyFlags & 0x120L) != 0L) {
                elevation = showDetails ? 4 : 0;
                Context context;
                int drawableId;
                if (showDetails) {
                    context = this.toggleIcon.getContext();
                    drawableId = R.drawable.vector_close;
                }
                else {
                    context = this.toggleIcon.getContext();
                    drawableId = R.drawable.vector_arrow_gray;
                }
                toggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            }
            else {
                toggleDrawable = null;
                elevation = 0;
            }

            hideDetails = !showDetails;
            // Bit 0x1000 is set only when details are hidden, and that bit is what later makes the
            // back-to-search field get read and observed.
            if ((dirtyFlags & 0x1B0L) != 0L) {
                if (!showDetails) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            toggleDrawable = null;
            hideDetails = false;
            elevation = 0;
        }

        long loadingFlags = dirtyFlags & 0x140L;
        boolean isEtc;
        CarType carType;
        // The etc flag (mask 0x182) and the car type (mask 0x188) are re-read and re-registered
        // when the view model, their own field, or everything changed. A null view model
        // unregisters them and yields false and null.
        if ((dirtyFlags & 0x18AL) != 0L) {
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableBoolean etc = viewModel != null ? viewModel.isEtc() : null;
                this.updateRegistration(1, etc);
                isEtc = etc != null ? etc.get() : false;
            }
            else {
                isEtc = false;
            }

            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField carTypeField = viewModel != null ? viewModel.getCarType() : null;
                this.updateRegistration(3, carTypeField);
                carType = carTypeField != null ? (CarType) carTypeField.get() : null;
            }
            else {
                carType = null;
            }
        }
        else {
            isEtc = false;
            carType = null;
        }

        boolean backToRouteSearchVisible;
        // Example: with showDetails false, setRouteResult sets 0x80, so 0x1B0 matches and 0x1000
        // is added; the visibility field is then read and observed under local id 4. With details
        // shown it stays unread and false.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableBoolean visibleField = viewModel != null ? viewModel.isBackToRouteSearchVisible() : null;
            this.updateRegistration(4, visibleField);
            backToRouteSearchVisible = visibleField != null ? visibleField.get() : false;
        }
        else {
            backToRouteSearchVisible = false;
        }

        long startIconFlags = dirtyFlags & 0x1B0L;
        // The start icon can show only when details are hidden and the view model's field is true.
        // Otherwise it is forced hidden whenever its mask is dirty.
        if (startIconFlags == 0L || !hideDetails) {
            backToRouteSearchVisible = false;
        }

        if ((dirtyFlags & 0x120L) != 0L) {
            // View elevation exists only from API 21, so older devices skip it.
            if (ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.mContainer.setElevation(elevation);
            }

            this.toggleIcon.setImageDrawable(toggleDrawable);
        }

        if ((0x100L & dirtyFlags) != 0L) {
            // Listeners are attached only on a full invalidation, because they are final and never
            // change after construction.
            this.mStartIcon.setOnClickListener(this.backToSearchListener);
            this.mMiddleIcon.setOnClickListener(this.demoListener);
            this.mEndIcon.setOnClickListener(this.arrangeListener);
            this.mToolbarBinding.setClickListener(this.settingListener);
            this.toggleIcon.setOnClickListener(this.backPageListener);
        }

        if (startIconFlags != 0L) {
            ViewBindings.setVisible(this.mStartIcon, backToRouteSearchVisible);
        }

        if (loadingFlags != 0L) {
            ViewBindings.setVisible(this.mEndIcon, isLoading);
        }

        if ((dirtyFlags & 0x188L) != 0L) {
            this.mToolbarBinding.setCarType(carType);
        }

        if ((dirtyFlags & 0x101L) != 0L) {
            // The displacement button is shown selected while expanded. isLoading only drives the
            // end icon's visibility.
            this.mToolbarBinding.setSelected(expanded);
        }

        if ((dirtyFlags & 0x182L) != 0L) {
            this.mToolbarBinding.setEnabled(isEtc);
        }

        // Runs the included toolbar's bindings now, after the values above were pushed into it.
        executeBindingsOn(this.mToolbarBinding);
    }
}
