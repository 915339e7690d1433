/*
 * Binds an Android Auto settings screen to a SettingAndroidAutoViewModel: a title showing a
 * map-direction string, a banner whose visibility follows an observable, two clickable rows, two
 * toggle rows with observable checked state and toggle callbacks, and an included toolbar. Each
 * observable the view model exposes is registered in its own local field slot. A change to one
 * sets a single dirty bit, so executeBindings re-reads and re-applies only that value. Bit 0x40
 * means full invalidation and also drives static titles, descriptions and click listeners, while
 * bit 0x20 marks a new view model and refreshes everything derived from it. The toolbar is a
 * contained binding: invalidation, pending checks, lifecycle owner and execution are all forwarded
 * to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import app.util8.MapDirectionKt;

import com.sysazo.local.bike.data.MapDirection;
import com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingAndroidAutoBinding2 extends SettingAndroidAutoBinding implements 
        ClickListener.ClickHandler {

    /**
     * Layout slot 0 includes the toolbar layout, whose binding lands in slot 8 of the 13-slot
     * array.
     */
    @NonNull
    public static final IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {8}
            , new int[] {com.sysazo.local.bike.R.layout.toolbar});
        // Slots 9 to 12 are located by view id rather than by binding tag, and this class keeps no
        // field for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.bike.R.id.android_auto_plus_member_promote_banner_icon, 9);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.android_auto_plus_member_promote_banner_message, 10);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.android_auto_plus_member_promote_banner_chevron_right, 11);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.auto_map_font_size_title, 12);
    }

    // views
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final ConstraintLayout mboundView3;
    @NonNull
    public final ConstraintLayout mboundView4;
    // click listeners
    @NonNull
    public final ClickListener mCallback234;
    /**
     * mCallback233 (id 1) goes on mboundView3 and calls onClickPlusCoursePromoteBanner.
     * mCallback234 (id 2) goes on mboundView4 and calls onClickMapDirection.
     */
    @NonNull
    public final ClickListener mCallback233;
    // toggle callbacks, created lazily
    public app.databinding.SettingAndroidAutoBinding2.SyncNavigationVolumeCallback mViewModelSyncNavigationVolumeCallback;
    /**
     * Both callback holders are created on the first pass that has a non-null view model. After
     * that they are reused, with only their value field repointed at the current view model.
     */
    public app.databinding.SettingAndroidAutoBinding2.HighwayGuideListCallback mViewModelHighwayGuideCallback;

    public SettingAndroidAutoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots, with the toolbar include and the id-located views supplied by the static
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingAndroidAutoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (SettingToggleRowView) bindings[6]
            , (SettingToggleRowView) bindings[7]
            , (app.databinding.ToolbarBinding) bindings[8]
            );
        // titleView, androidAutoToggle and autoLaunchToggle are base-class fields assigned by super from slots 5 to 7; only
        // their tags are cleared here.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.androidAutoToggle.setTag(null);
        this.autoLaunchToggle.setTag(null);
        // Links the toolbar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        mCallback234 = new ClickListener(this, 2);
        mCallback233 = new ClickListener(this, 1);
        // Runs after every field above is assigned, since the first pass touches all of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops any other pending bits. That loses nothing, because every
                // view-model block in executeBindings includes 0x40 in its mask.
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated as well, so its full pass happens alongside this one.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so anything waiting on this binding
        // also waits for the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 317 is the view-model variable id. Any other id returns false.
        if (317 == variableId) {
            setViewModel((com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every view-model property and rebind the toggle
            // callbacks and the toolbar's view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings: 1 map direction, 2
        // banner visibility, 3 highway-guide list, 4 sync volume. Slot 0 is the toolbar. Returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMapDirection((ObservableField<MapDirection>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowPlusMemberPromoteView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowHighwayGuideList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsSyncNavigationVolume((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // fieldId 0 is the id these observables report for a whole-value change. Other property
        // ids are ignored here and in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a toolbar change and makes hasPendingBindings report true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapDirection(ObservableField<MapDirection> ViewModelMapDirection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes the title text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlusMemberPromoteView(androidx.databinding.ObservableBoolean ViewModelIsShowPlusMemberPromoteView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes the banner visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowHighwayGuideList(androidx.databinding.ObservableBoolean ViewModelIsShowHighwayGuideList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes androidAutoToggle's checked state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSyncNavigationVolume(androidx.databinding.ObservableBoolean ViewModelIsSyncNavigationVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 refreshes autoLaunchToggle's checked state.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and schedules another rebind.
            mDirtyFlags = 0;
        }
        int viewModelMapDirectionGetValueStringRes = 0;
        SyncNavigationVolumeCallback viewModelSyncNavigationVolumeCallback = null;
        SettingAndroidAutoViewModel viewModel = mViewModel;
        HighwayGuideListCallback viewModelHighwayGuideCallback = null;
        ObservableField<MapDirection> viewModelMapDirection = null;
        ObservableBoolean viewModelIsShowPlusMemberPromoteView = null;
        ObservableBoolean viewModelIsShowHighwayGuideList = null;
        boolean viewModelIsShowPlusMemberPromoteViewGet = false;
        boolean viewModelIsShowHighwayGuideListGet = false;
        ObservableBoolean viewModelIsSyncNavigationVolume = null;
        boolean viewModelIsSyncNavigationVolumeGet = false;

        // 0x7e is every bit except the toolbar's 0x1. When none of them is set, no view-model
        // value is read.
        if ((dirtyFlags & 0x7eL) != 0) {

            // Callbacks are prepared only for a non-null view model. Otherwise the locals stay
            // null, and the toggles below receive null callbacks.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::onClickSyncNavigationVolume
                viewModelSyncNavigationVolumeCallback = mViewModelSyncNavigationVolumeCallback;
                if (viewModelSyncNavigationVolumeCallback == null) {
                    viewModelSyncNavigationVolumeCallback = new SyncNavigationVolumeCallback();
                    mViewModelSyncNavigationVolumeCallback = viewModelSyncNavigationVolumeCallback;
                }
                // Repointing the cached holder makes the installed toggle callback reach the
                // newest view model while the same holder object stays in place.
                viewModelSyncNavigationVolumeCallback.value = viewModel;

                // read viewModel::onClickShowHighwayGuideList
                viewModelHighwayGuideCallback = mViewModelHighwayGuideCallback;
                if (viewModelHighwayGuideCallback == null) {
                    viewModelHighwayGuideCallback = new HighwayGuideListCallback();
                    mViewModelHighwayGuideCallback = viewModelHighwayGuideCallback;
                }
                viewModelHighwayGuideCallback.value = viewModel;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mapDirection
                    viewModelMapDirection = viewModel.getMapDirection();
                }
                // Registers the current observable in slot 1, replacing any earlier one. With a
                // null view model, null is registered, so the old observable stops triggering
                // rebinds.
                updateRegistration(1, viewModelMapDirection);

                // read viewModel.mapDirection.getValue()
                viewModelMapDirectionGetValueStringRes = MapDirectionKt.getMapDirectionStringRes(((viewModelMapDirection != null) ? viewModelMapDirection.get() : null));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowPlusMemberPromoteView
                    viewModelIsShowPlusMemberPromoteView = viewModel.isShowPlusMemberPromoteView();
                }
                // Same pattern for slot 2: register, then read the value, which defaults to false
                // when the observable or view model is null.
                updateRegistration(2, viewModelIsShowPlusMemberPromoteView);

                // read viewModel.isShowPlusMemberPromoteView.get()
                viewModelIsShowPlusMemberPromoteViewGet = ((viewModelIsShowPlusMemberPromoteView != null) ? viewModelIsShowPlusMemberPromoteView.get() : false);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowHighwayGuideList
                    viewModelIsShowHighwayGuideList = viewModel.isShowHighwayGuideList();
                }
                // Same pattern for slot 3, the highway-guide-list flag.
                updateRegistration(3, viewModelIsShowHighwayGuideList);

                // read viewModel.isShowHighwayGuideList.get()
                viewModelIsShowHighwayGuideListGet = ((viewModelIsShowHighwayGuideList != null) ? viewModelIsShowHighwayGuideList.get() : false);
            }
            // Example: when isSyncNavigationVolume changes, onFieldChange(4, …, 0) sets 0x10. Of
            // all the masks, only 0x70 matches in this pass, so only that boolean is re-read and
            // only autoLaunchToggle is updated, leaving the title, banner, listeners and callbacks
            // untouched.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSyncNavigationVolume
                    viewModelIsSyncNavigationVolume = viewModel.isSyncNavigationVolume();
                }
                updateRegistration(4, viewModelIsSyncNavigationVolume);

                // read viewModel.isSyncNavigationVolume.get()
                viewModelIsSyncNavigationVolumeGet = ((viewModelIsSyncNavigationVolume != null) ? viewModelIsSyncNavigationVolume.get() : false);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // setText receives the string resource id that getMapDirectionStringRes produced.
            this.titleView.setText(viewModelMapDirectionGetValueStringRes);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindings.setVisibleIfNotNull(this.mboundView2, viewModelIsShowPlusMemberPromoteViewGet);
        }
        // Full invalidate only: click listeners, the fixed toggle titles and description, and the
        // toolbar title, none of which read the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback233);
            this.mboundView4.setOnClickListener(mCallback234);
            // androidAutoToggle gets the highway-guide-list title, and autoLaunchToggle gets the
            // sync-volume title and description. This matches the checked state and callback bound
            // to each below.
            SettingToggleBinder.bindTitle(this.androidAutoToggle, com.sysazo.local.bike.R.string.setting_map_android_auto_show_highway_guide_list, this.androidAutoToggle);
            SettingToggleBinder.bindTitle(this.autoLaunchToggle, com.sysazo.local.bike.R.string.setting_map_android_auto_sync_volume_title, this.autoLaunchToggle);
            SettingToggleRowBinder.bindDescription(this.autoLaunchToggle, com.sysazo.local.bike.R.string.setting_map_android_auto_sync_volume_description, this.autoLaunchToggle);
            app.databinding.ToolbarBindingAdapter.setTextFromResource(this.getRoot(), com.sysazo.local.bike.R.string.setting_android_auto, this.toolbarBinding);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            SettingToggleRowKt.setIsChecked(this.androidAutoToggle, viewModelIsShowHighwayGuideListGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on a view-model change or a full invalidate. The toolbar receives the same view
            // model instance, including null.
            SettingToggleRowKt.setOnToggle(this.androidAutoToggle, viewModelHighwayGuideCallback);
            SettingToggleRowKt.setOnToggle(this.autoLaunchToggle, viewModelSyncNavigationVolumeCallback);
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            SettingToggleRowKt.setIsChecked(this.autoLaunchToggle, viewModelIsSyncNavigationVolumeGet);
        }
        // Runs the toolbar's pending bindings at the end of every pass, after its view model has
        // been set above.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // Case ids match the ClickListener ids from the constructor. Without a view model, a tap
        // does nothing.
        switch(sourceId) {
            case 1: {
                com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1, from mboundView3.
                    viewModel.onClickPlusCoursePromoteBanner();
                }
                break;
            }
            case 2: {
                com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 2, from mboundView4.
                    viewModel.onClickMapDirection();
                }
                break;
            }
        }
    }

    /**
     * Adapts the view model's highway-guide toggle handler to a Kotlin Function0 for setOnToggle.
     * invoke dereferences value, which executeBindings assigns before installing the holder on
     * androidAutoToggle.
     */
    public static final class HighwayGuideListCallback implements Function0<Unit> {
        public com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel value;
        @Override
        public Unit invoke() {
            this.value.onClickShowHighwayGuideList();
            return null;
        }

    }
    /**
     * The same adapter for the sync-navigation-volume handler, installed on autoLaunchToggle.
     */
    public static final class SyncNavigationVolumeCallback implements Function0<Unit> {
        public com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel value;
        @Override
        public Unit invoke() {
            this.value.onClickSyncNavigationVolume();
            return null;
        }

    }    // dirty flags
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
