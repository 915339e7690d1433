/*
 * Binds a traffic text map view model to a pager, a close button, a loading container and an
 * included widget binding that shows a date and a checked state. The view model's time, enabled
 * flag and search status are observables registered under local ids 0 to 2. Their changes set bits
 * 1, 2 and 4 through onFieldChange, a new view model sets bit 8, and a full refresh sets bit 16.
 * executeBindings re-reads only what the set bits cover and feeds the included binding. On a full
 * refresh it also wires the fixed parts: the widget's click handler, the button icon and the pager
 * setup. Clicks on the widget go to onClickVicsTime, and the button calls onClickClose.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.traffictext.map.TrafficTextMapAdapter;
import com.sysazo.local.bike.presentation.traffictext.map.TrafficTextMapViewModel;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.callback.ClickListener;
import app.bike.ui.IconButtonMainHighFilledViewBindingsKt;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewPagerSetup;

public final class TrafficTextMapBinding2 extends TrafficTextMapBinding implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // There are five slots. The root in slot 0 includes the widget layout, and that layout's
        // binding is stored in slot 4.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] includeLayoutIds = {"widget_contents_vics"};
        INCLUDES.setIncludes(0, includeLayoutIds,
                new int[]{4}, new int[]{R.layout.widget_contents_vics});
    }

    public final DateButtonBinding widgetContentsBinding;
    public final IconButtonMainHighFilledView highFilledButton;
    public final FrameLayout loadingContainer;
    /**
     * Clicks set on the included widget come back to onClick with source id 1.
     */
    public final ClickListener clickHandler;
    /**
     * The close handler is created on the first pass that has a view model and is then reused;
     * later passes only change the view model it points to.
     */
    public CloseClickHandler closeHandler;
    /**
     * Starting at -1, with all bits set, keeps hasPendingBindings true until the constructor's
     * invalidateAll sets the value to 0x10.
     */
    public long dirtyFlags = -1;

    public TrafficTextMapBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    private TrafficTextMapBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.widgetContentsBinding = (DateButtonBinding) bindings[4];
        if (this.widgetContentsBinding != null) {
            setContainedBinding(this.widgetContentsBinding);
        }
        this.highFilledButton = (IconButtonMainHighFilledView) bindings[1];
        this.highFilledButton.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[3];
        this.loadingContainer.setTag(null);
        pager.setTag(null);
        setRootTag(root);
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return widgetContentsBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        widgetContentsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Each case matches the index used with updateRegistration in executeBindings: 0 is the
        // time, 1 the enabled flag and 2 the search status.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelVicsTime(
                        (androidx.databinding.ObservableField) object,
                        fieldId
                );
            }
            case 1: {
                return onChangeViewModelVicsTimeEnabled(
                        (ObservableBoolean) object,
                        fieldId
                );
            }
            case 2: {
                return onChangeViewModelSearchStatus(
                        (androidx.databinding.ObservableField) object,
                        fieldId
                );
            }
        }
        return false;
    }

    private boolean onChangeViewModelVicsTime(
            androidx.databinding.ObservableField viewModelVicsTime,
            int fieldId
    ) {
        // A change reported with field id 0 sets the time bit, and returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVicsTimeEnabled(
            ObservableBoolean viewModelVicsTimeEnabled,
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

    private boolean onChangeViewModelSearchStatus(
            androidx.databinding.ObservableField viewModelSearchStatus,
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

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        widgetContentsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void onClick(View view, int sourceId) {
        TrafficTextMapViewModel localViewModel = this.mViewModel;
        // A click with no view model set does nothing. sourceId is ignored because this class
        // creates only one ClickListener.
        if (localViewModel != null) {
            localViewModel.onClickVicsTime();
        }
    }

    @Override
    public void setViewModel(TrafficTextMapViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // This marks bit 8 only; the new view model's observables are registered in the next
            // pass.
            dirtyFlags |= 8;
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
        TrafficTextMapViewModel localViewModel = this.mViewModel;
        CloseClickHandler localViewModelOnClickClose = null;
        androidx.databinding.ObservableField localViewModelVicsTime = null;
        Date localViewModelVicsTimeGet = null;
        TrafficTextMapAdapter localViewModelAdapter = null;
        boolean localViewModelVicsTimeEnabledGet = false;
        boolean localViewModelSearchStatusBoolean = false;
        androidx.databinding.ObservableField localViewModelSearchStatus = null;
        SearchStatus localViewModelSearchStatusGet = null;

        // Mask 0x1f covers every bit. Each inner block below re-reads one input, and its mask is
        // that input's own bit plus the view-model bit and the refresh bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            // read viewModel != null ? viewModel.adapter : null
            if ((dirtyFlags & 0x18L) != 0) {
                // Mask 0x18 changes the adapter and the close handler only for a new view model or
                // a full refresh. With a null view model both stay null and are passed as null to
                // the pager and the button.
                if (localViewModel != null) {
                    // read viewModel.adapter
                    localViewModelAdapter = localViewModel.getAdapter();

                    // read viewModel::onClickClose
                    localViewModelOnClickClose = (closeHandler == null) ? (closeHandler = new CloseClickHandler()) : closeHandler;
                    // Pointing the reused handler at the current view model makes a later tap call
                    // that model's onClickClose.
                    localViewModelOnClickClose.value = localViewModel;
                }
            }
            // read viewModel != null ? viewModel.vicsTime : null
            if ((dirtyFlags & 0x19L) != 0) {
                if (localViewModel != null) {
                    // read viewModel.vicsTime
                    localViewModelVicsTime = localViewModel.getVicsTime();
                }
                // Slot 0 stays on the current time observable, so a new value set on it returns
                // through local id 0 and sets bit 1.
                updateRegistration(0, localViewModelVicsTime);

                if (localViewModelVicsTime != null) {
                    // read viewModel.vicsTime.get()
                    localViewModelVicsTimeGet = (Date) localViewModelVicsTime.get();
                }
            }
            // read viewModel != null ? viewModel.vicsTimeEnabled : null
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean localViewModelVicsTimeEnabledObservableBoolean = null;
                if (localViewModel != null) {
                    // read viewModel.vicsTimeEnabled
                    localViewModelVicsTimeEnabledObservableBoolean = localViewModel.getVicsTimeEnabled();
                }
                updateRegistration(1, localViewModelVicsTimeEnabledObservableBoolean);

                if (localViewModelVicsTimeEnabledObservableBoolean != null) {
                    // read viewModel.vicsTimeEnabled.get()
                    localViewModelVicsTimeEnabledGet = localViewModelVicsTimeEnabledObservableBoolean.get();
                }
            }
            // read viewModel != null ? viewModel.searchStatus : null
            if ((dirtyFlags & 0x1cL) != 0) {
                if (localViewModel != null) {
                    // read viewModel.searchStatus
                    localViewModelSearchStatus = localViewModel.getSearchStatus();
                }
                updateRegistration(2, localViewModelSearchStatus);

                // A null observable or a null value does not equal Loading, so the flag is then
                // false.
                if (localViewModelSearchStatus != null) {
                    // read viewModel.searchStatus.get()
                    localViewModelSearchStatusGet = (SearchStatus) localViewModelSearchStatus.get();
                }

                // read viewModel.searchStatus.get() == SearchStatus.Loading
                localViewModelSearchStatusBoolean = (localViewModelSearchStatusGet) == (SearchStatus.Loading);
            }
        }
        // Only a full refresh (0x10) runs these fixed steps, so setting a new view model does not
        // repeat the click hookup, the arrow icon or the pager setup.
        if ((dirtyFlags & 0x10L) != 0) {
            this.widgetContentsBinding.setOnClickListener(this.clickHandler);
            IconButtonMainHighFilledViewBindingsKt.setIconDrawable(highFilledButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(highFilledButton.getContext(), R.drawable.vector_arrow));
            ViewPagerSetup.setupPager(this.pager);
        }
        // Example: if only the time observable changes, flags are 1. 1 & 0x19 is nonzero, so the
        // date is pushed, while 0x1a, 0x18 and 0x1c give zero and the other views are untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            this.widgetContentsBinding.setDate(localViewModelVicsTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.widgetContentsBinding.setChecked(localViewModelVicsTimeEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            IconButtonMainHighFilledViewBindingsKt.setOnClickButton(highFilledButton, localViewModelOnClickClose);
            this.pager.setAdapter(localViewModelAdapter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The flag is true only while the search status equals Loading.
            ViewBindings.setVisibleIfNotNull(loadingContainer, localViewModelSearchStatusBoolean);
        }
        // The included binding runs last, so the date and checked values set above are applied in
        // this same pass.
        executeBindingsOn(widgetContentsBinding);
    }

    public static final class CloseClickHandler implements Function0<Unit> {
        public TrafficTextMapViewModel value;

        @Override
        public Unit invoke() {
            // value is set in executeBindings before the handler is given to the button, so it
            // holds the view model from the latest pass that had one.
            this.value.onClickClose();
            return null;
        }
    }
}
