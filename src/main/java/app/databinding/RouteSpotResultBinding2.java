/*
 * Binds a RouteSpotResultViewModel to a layout with a view pager, an icon button, a content frame
 * and an included date button binding. The view model's vicsTime, vicsTimeEnabled and searchStatus
 * observables are registered under local ids 0, 1 and 2, so their changes return through
 * onFieldChange as dirty bits 0x1, 0x2 and 0x4; setting the view model adds 0x8 and a full
 * invalidation sets 0x10. executeBindings reads only the values whose bits are dirty, then pushes
 * them into the views and the included binding. Clicks on the included widget reach onClick, which
 * calls the view model's onClickVicsTime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ViewBindings;
import app.ui.binding.ViewPagerSetup;
import app.callback.ClickListener;
import app.bike.ui.IconButtonMainHighFilledViewBindingsKt;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultAdapter;
import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultViewModel;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class RouteSpotResultBinding2 extends RouteSpotResultBinding implements ClickListener.ClickHandler {

    /**
     * Five binding slots; the "widget_contents_vics" layout is included under the root at index 4.
     */
    static public final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);

    /**
     * Cached close callback, created on the first bind with a non-null view model and reused
     * afterwards with its viewModel field reassigned.
     */
    public CloseClickListener mCloseClickListener;

    /**
     * The -1 start value is overwritten with 16 by invalidateAll in the constructor before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1;

    static {
        String[] includedLayoutProperties = new String[]{"widget_contents_vics"};
        sIncludes.setIncludes(0, includedLayoutProperties, new int[]{4}, new int[]{com.sysazo.local.bike.R.layout.widget_contents_vics});
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included date button also counts as pending for this binding.
        if (widgetContents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16L is 0x10, the bit tested by the one-time setup block in executeBindings and
            // contained in every other mask there.
            mDirtyFlags = 16L;
        }
        widgetContents.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField viewModelVicsTime = (androidx.databinding.ObservableField) object;
                // Each case accepts only field id 0 and returns whether the change was recorded;
                // the cast names the observable tied to that local id by updateRegistration.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableBoolean viewModelVicsTimeEnabled = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                androidx.databinding.ObservableField viewModelSearchStatus = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        widgetContents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(RouteSpotResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of every view-model mask below (0x18, 0x19, 0x1a, 0x1c), so a new view
            // model makes all dependent values be reread.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteSpotResultViewModel viewModel = this.mViewModel;
        boolean viewModelVicsTimeEnabledGet = false;
        RouteSpotResultAdapter viewModelAdapterViewModel = null;
        Date viewModelVicsTimeGet = null;
        RouteSpotResultBinding2.CloseClickListener viewModelAndroidxDatabindingViewDataBindingSGetComSysazoLocalBikePresentationRouteSpotResultRouteSpotResultViewModelViewModel = null;
        boolean javaLangBooleanFalseViewModelSearchStatus = false;

        // 0x1f covers every bit, so this read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter and close callback depend on the view model itself, not on any
            // observable, so only bit 0x8 or 0x10 refreshes them; with a null view model both stay
            // null.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel) != (null)) {

                // read viewModel.getAdapter()
                viewModelAdapterViewModel = viewModel.getAdapter();


                viewModelAndroidxDatabindingViewDataBindingSGetComSysazoLocalBikePresentationRouteSpotResultRouteSpotResultViewModelViewModel = (mCloseClickListener) == null ? (mCloseClickListener = new RouteSpotResultBinding2.CloseClickListener()) : mCloseClickListener;

                viewModelAndroidxDatabindingViewDataBindingSGetComSysazoLocalBikePresentationRouteSpotResultRouteSpotResultViewModelViewModel.viewModel = (viewModel);
            }
            // Example: a vicsTime change sets 0x1, so 0x19 matches while 0x18 does not, and only
            // the date is reread and re-applied.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.vicsTime
                androidx.databinding.ObservableField viewModelVicsTime = viewModel != null ? viewModel.getVicsTime() : null;

                // Re-registering under id 0 moves the listener to whatever field the current view
                // model returns; with a null field the earlier subscription is dropped and the
                // date stays null.
                this.updateRegistration(0, viewModelVicsTime);

                if (viewModelVicsTime != null) {
                    viewModelVicsTimeGet = (Date) viewModelVicsTime.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.vicsTimeEnabled
                ObservableBoolean viewModelVicsTimeEnabled = viewModel != null ? viewModel.getVicsTimeEnabled() : null;

                this.updateRegistration(1, viewModelVicsTimeEnabled);

                if (viewModelVicsTimeEnabled != null) {
                    viewModelVicsTimeEnabledGet = viewModelVicsTimeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                // read viewModel.searchStatus
                androidx.databinding.ObservableField viewModelSearchStatus = viewModel != null ? viewModel.getSearchStatus() : null;

                this.updateRegistration(2, viewModelSearchStatus);

                // True only when the status value equals SearchStatus.Loading; a null field or a
                // null value yields false.
                javaLangBooleanFalseViewModelSearchStatus = (viewModelSearchStatus != null ? (SearchStatus) viewModelSearchStatus.get() : null) == SearchStatus.Loading;
            }
        }
        // Runs only on full invalidation: attaches the click callback to the included widget, sets
        // the button's arrow icon and passes the pager to ViewPagerSetup.setupPager.
        if ((dirtyFlags & 0x10L) != 0) {

            this.widgetContents.setOnClickListener(mCallback4);
            IconButtonMainHighFilledView button = this.vicsTimeButton;
            IconButtonMainHighFilledViewBindingsKt.setIconDrawable(button, androidx.appcompat.content.res.AppCompatResources.getDrawable(button.getContext(), com.sysazo.local.bike.R.drawable.vector_arrow));
            ViewPagerSetup.setupPager(this.pager);
        }


        if ((dirtyFlags & 0x19L) != 0) {

            this.widgetContents.setDate(viewModelVicsTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.widgetContents.setChecked(viewModelVicsTimeEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model both calls receive null, so the pager is left without an
            // adapter.
            IconButtonMainHighFilledViewBindingsKt.setOnClickButton(this.vicsTimeButton, viewModelAndroidxDatabindingViewDataBindingSGetComSysazoLocalBikePresentationRouteSpotResultRouteSpotResultViewModelViewModel);
            this.pager.setAdapter(viewModelAdapterViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindings.setVisibleIfNotNull(this.contentFrame, javaLangBooleanFalseViewModelSearchStatus);
        }


        // Runs the included date button's own pending bindings after the setters above have
        // updated it.
        executeBindingsOn(widgetContents);
    }

    public RouteSpotResultBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root0) {
        // mapBindings walks the root's view tree using sIncludes and returns five views or
        // bindings, indexed as the private constructor expects.
        this(dataBindingComponent, root0, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root0, 5, sIncludes, null));
    }

    private RouteSpotResultBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root0, Object[] bindings) {
        // Index 2 is the pager, which the superclass receives; index 0 is the root layout, 1 the
        // icon button, 3 the content frame and 4 the included date button binding.
        super(dataBindingComponent, root0, (ViewPager2) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.widgetContents = (DateButtonBinding) bindings[4];

        if (this.widgetContents != null) {
            // Registering it as contained ties the included binding to this binding's rebinds and
            // lifecycle.
            setContainedBinding(this.widgetContents);
        }

        this.vicsTimeButton = (IconButtonMainHighFilledView) bindings[1];

        this.vicsTimeButton.setTag(null);

        this.contentFrame = (FrameLayout) bindings[3];

        this.contentFrame.setTag(null);

        this.pager.setTag(null);
        // The root is tagged after the child views; mCallback4 is then created before
        // invalidateAll, so the first scheduled rebind attaches a non-null callback to the widget.
        setRootTag(root0);
        // listeners
        mCallback4 = (new ClickListener(this, 1));
        // initiate
        invalidateAll();
    }

    public final IconButtonMainHighFilledView vicsTimeButton;

    /**
     * Click callback built with this binding as its handler and source id 1; it is attached to the
     * included widget and leads to onClick.
     */
    public final ClickListener mCallback4;

    public final DateButtonBinding widgetContents;

    public final FrameLayout contentFrame;

    @Override
    public final void onClick(View callbackArg, int sourceId) {
        // sourceId is ignored; any click routed here calls onClickVicsTime when a view model is
        // set and is dropped otherwise.
        RouteSpotResultViewModel viewModel = this.mViewModel;


        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickVicsTime();
        }
    }

    /**
     * Adapts the close action to a Kotlin Function0 for the icon button; invoke calls onClickClose
     * on the view model last assigned during executeBindings.
     */
    public static final class CloseClickListener implements Function0<kotlin.Unit> {
        public RouteSpotResultViewModel viewModel;

        @Override
        public kotlin.Unit invoke() {
            viewModel.onClickClose();
            return null;
        }
    }
}
