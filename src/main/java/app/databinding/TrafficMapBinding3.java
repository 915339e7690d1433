/*
 * Binds a TrafficMapViewModel and three helper view models to a layout with four included
 * bindings: a large toolbar, a tile view, a parts view and a text-info pager. Seven observables of
 * the view model are registered under local ids 0, 3, 4, 5, 8, 9 and 10, and onFieldChange also
 * maps ids 1, 2, 6 and 7, typed as the child bindings, to bits. The four setters set bits 0x800 to
 * 0x4000 and invalidateAll sets 0x8000. executeBindings reads the dirty observables, pushes each
 * value into its child binding, then runs every child's pending bindings; children also take part
 * in hasPendingBindings, invalidateAll and the lifecycle owner.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.trafficmap.TrafficMapEventListener;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType;
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;
import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoViewModel;
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsViewModel;

import java.util.Date;

public final class TrafficMapBinding3 extends TrafficMapBinding2 {

    /**
     * Five slots: the root at index 0 includes toolbar_large_title, traffic_map_tile_view,
     * traffic_map_parts_view and traffic_map_text_info_view at indexes 1 to 4.
     */
    static public final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);

    /**
     * Bit layout: local field ids 0 to 10 map to bits 0x1 to 0x400; the setters use 0x800 (parts),
     * 0x1000 (text info), 0x2000 (sapa info) and 0x4000 (view model), and 0x8000 means full
     * invalidation.
     */
    public long mDirtyFlags;

    static {
        String[] includedLayoutProperties = new String[]{"toolbar_large_title", "traffic_map_tile_view", "traffic_map_parts_view",
                "traffic_map_text_info_view"};
        sIncludes.setIncludes(0, includedLayoutProperties,
                new int[]{1, 2, 3, 4}, new int[]{R.layout.toolbar_large_title, R.layout.traffic_map_tile_view, R.layout.traffic_map_parts_view,
                R.layout.traffic_map_text_info_view});
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child is checked in turn, and the first one with pending work makes this return
        // true.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (tileLayout.hasPendingBindings()) {
            return true;
        }
        if (partsLayout.hasPendingBindings()) {
            return true;
        }
        if (pagerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32768L is 0x8000; every view-model mask below includes it, and the title and the
            // three helper-model blocks test it too, so one call refreshes everything.
            mDirtyFlags = 32768L;
        }
        // Invalidating the children too refreshes the values they bind themselves, not just the
        // values this binding passes in.
        toolbarLayout.invalidateAll();
        tileLayout.invalidateAll();
        partsLayout.invalidateAll();
        pagerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ObservableBoolean viewModelInitializing = (ObservableBoolean) object;
                // As in every case here, only field id 0 records a change; anything else breaks
                // out and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                // Ids 1, 2, 6 and 7 are typed as the included bindings; their bits (0x2, 0x4,
                // 0x40, 0x80) are tested by none of the masks in executeBindings, so such a change
                // only leads to a pass that ends in executeBindingsOn for the children.
                ToolbarBinding5 toolbarBinding = (ToolbarBinding5) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2:
                TrafficMapPagerBinding textInfoViewBinding = (TrafficMapPagerBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3:
                ObservableInt viewModelScaleImage = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4:
                ObservableBoolean viewModelIsShowParts = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5:
                androidx.databinding.ObservableField viewModelDateType = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            case 6:
                TrafficMapPartsBinding partsViewBinding = (TrafficMapPartsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            case 7:
                TrafficMapTileBinding tileViewBinding = (TrafficMapTileBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
            case 8:
                androidx.databinding.ObservableField viewModelTargetTrafficDate = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                break;
            case 9:
                ObservableBoolean viewModelIsBaseDateReal = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                break;
            case 10:
                ObservableBoolean viewModelIsTrafficInfoLoading = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        tileLayout.setLifecycleOwner(lifecycleOwner);
        partsLayout.setLifecycleOwner(lifecycleOwner);
        pagerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPartsViewModel(TrafficMapPartsViewModel partsViewModel) {
        this.partsViewModel = partsViewModel;
        synchronized (this) {
            // Only mask 0x8800 tests this bit, so a new parts view model re-sends just that value
            // to partsLayout.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(218);
        requestRebind();
    }

    @Override
    public final void setSapaInfoViewModel(TrafficMapSapaInfoViewModel sapaInfoViewModel) {
        this.sapaInfoViewModel = sapaInfoViewModel;
        synchronized (this) {
            // Routed through mask 0xa000 to partsLayout.setSapaInfoViewModel rather than to a
            // separate child.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(239);
        requestRebind();
    }

    @Override
    public final void setTextInfoViewModel(TrafficMapTextInfoViewModel textInfoViewModel) {
        this.textInfoViewModel = textInfoViewModel;
        synchronized (this) {
            // Tested only by mask 0x9000, which sends the text info view model to pagerLayout.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(280);
        requestRebind();
    }

    @Override
    public final void setViewModel(TrafficMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4000 is part of every 0xc0xx mask, so replacing the view model rereads and
            // re-registers all seven observables and re-sends the view model and tile listener;
            // the title and the helper models are left alone.
            mDirtyFlags |= 0x4000L;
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
        // Each view model is copied to a local once so the whole pass uses one reference even if a
        // setter runs meanwhile.
        TrafficMapPartsViewModel partsViewModel = this.partsViewModel;
        Date viewModelTargetTrafficDateGet = null;
        String androidxDatabindingViewDataBindingSGetRootKResourcesGetStringR_stringTrafficMapTitle = null;
        TrafficMapTextInfoViewModel textInfoViewModel = this.textInfoViewModel;
        TrafficMapSapaInfoViewModel sapaInfoViewModel = this.sapaInfoViewModel;
        TrafficMapViewModel viewModel = this.viewModel;
        boolean viewModelIsBaseDateRealGet = false;
        boolean viewModelIsTrafficInfoLoadingGet = false;
        int viewModelScaleImageGet = 0;
        TrafficMapDateType viewModelDateTypeGet = null;
        TrafficMapEventListener viewModelTileViewListener = null;
        boolean javaLangBooleanFalseInitializing = false;
        boolean viewModelIsShowPartsGet = false;

        // 0xc739 is the union of every observable bit (0x1, 0x8, 0x10, 0x20, 0x100, 0x200, 0x400)
        // with 0x4000 and 0x8000; the read phase is skipped when none of them is set.
        if ((dirtyFlags & 0xc739L) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {

                // read viewModel.initializing
                ObservableBoolean viewModelInitializing = viewModel != null ? viewModel.isInitializing() : null;

                // Registration ties this observable to local id 0 so its changes come back through
                // onFieldChange case 0; with a null view model the earlier registration is
                // released and the value stays false.
                this.updateRegistration(0, viewModelInitializing);

                if (viewModelInitializing != null) {
                    javaLangBooleanFalseInitializing = viewModelInitializing.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                // read viewModel.scaleImage
                ObservableInt viewModelScaleImage = viewModel != null ? viewModel.getScaleImage() : null;

                this.updateRegistration(3, viewModelScaleImage);

                if (viewModelScaleImage != null) {
                    viewModelScaleImageGet = viewModelScaleImage.get();
                }
            }
            // Example: toggling isShowParts sets 0x10, so only masks containing 0x10 match: this
            // block rereads it, re-registers id 4, and later only setFlagThird runs.
            if ((dirtyFlags & 0xc010L) != 0) {

                // read viewModel.isShowParts
                ObservableBoolean viewModelIsShowParts = viewModel != null ? viewModel.isShowParts() : null;

                this.updateRegistration(4, viewModelIsShowParts);

                if (viewModelIsShowParts != null) {
                    viewModelIsShowPartsGet = viewModelIsShowParts.get();
                }
            }
            // The tile listener comes from a plain getter, not an observable, so only a new view
            // model or a full invalidation fetches it.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                // read viewModel.getTileViewListener()

                viewModelTileViewListener = viewModel.getTileViewListener();
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                // read viewModel.dateType
                androidx.databinding.ObservableField viewModelDateType = viewModel != null ? viewModel.getDateType() : null;

                this.updateRegistration(5, viewModelDateType);

                if (viewModelDateType != null) {
                    viewModelDateTypeGet = (TrafficMapDateType) viewModelDateType.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                // read viewModel.targetTrafficDate
                androidx.databinding.ObservableField viewModelTargetTrafficDate = viewModel != null ? viewModel.getTargetTrafficDate() : null;

                this.updateRegistration(8, viewModelTargetTrafficDate);

                if (viewModelTargetTrafficDate != null) {
                    viewModelTargetTrafficDateGet = (Date) viewModelTargetTrafficDate.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                // read viewModel.isBaseDateReal
                ObservableBoolean viewModelIsBaseDateReal = viewModel != null ? viewModel.isBaseDateReal() : null;

                this.updateRegistration(9, viewModelIsBaseDateReal);

                if (viewModelIsBaseDateReal != null) {
                    viewModelIsBaseDateRealGet = viewModelIsBaseDateReal.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                // read viewModel.isTrafficInfoLoading
                ObservableBoolean viewModelIsTrafficInfoLoading = viewModel != null ? viewModel.isTrafficInfoLoading() : null;

                this.updateRegistration(10, viewModelIsTrafficInfoLoading);

                if (viewModelIsTrafficInfoLoading != null) {
                    viewModelIsTrafficInfoLoadingGet = viewModelIsTrafficInfoLoading.get();
                }
            }
        }
        // The title comes from the root view's resources and is looked up only on full
        // invalidation, since no observable feeds it.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read context.getResources().getString(R.string.traffic_map_title)
            androidxDatabindingViewDataBindingSGetRootKResourcesGetStringR_stringTrafficMapTitle = this.getRoot().getResources().getString(R.string.traffic_map_title);
        }

        if ((dirtyFlags & 0x8000L) != 0) {

            toolbarLayout.setTitle(androidxDatabindingViewDataBindingSGetRootKResourcesGetStringR_stringTrafficMapTitle);
        }
        // The toolbar and the tile layout both receive the whole view model; the tile layout also
        // receives the listener read above, null when the view model is null.
        if ((dirtyFlags & 0xc000L) != 0) {

            toolbarLayout.setViewModel(viewModel);
            tileLayout.setTile(viewModelTileViewListener);
            tileLayout.setViewModel(viewModel);

        }
        if ((dirtyFlags & 0xc020L) != 0) {

            partsLayout.setDateType(viewModelDateTypeGet);
        }
        // Flags First to Fourth carry isBaseDateReal, initializing, isShowParts and
        // isTrafficInfoLoading, each refreshed only when its own bit, 0x4000 or 0x8000 is dirty.
        if ((dirtyFlags & 0xc200L) != 0) {

            partsLayout.setFlagFirst(viewModelIsBaseDateRealGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            partsLayout.setFlagSecond(javaLangBooleanFalseInitializing);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            partsLayout.setFlagThird(viewModelIsShowPartsGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            partsLayout.setFlagFourth(viewModelIsTrafficInfoLoadingGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // The parts layout's sort order is fed from the view model's scaleImage value, which
            // is 0 when the field is null.
            partsLayout.setSortOrder(viewModelScaleImageGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // A null target date field or value passes null to setSelectedDate.
            partsLayout.setSelectedDate(viewModelTargetTrafficDateGet);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            partsLayout.setPartsViewModel(partsViewModel);
        }
        if ((dirtyFlags & 0xa000L) != 0) {

            partsLayout.setSapaInfoViewModel(sapaInfoViewModel);
        }
        if ((dirtyFlags & 0x9000L) != 0) {

            pagerLayout.setViewModel(textInfoViewModel);
        }


        // Children run their bindings after all setters above, so each sees this pass's values;
        // this happens on every pass, even when no mask matched.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(tileLayout);
        executeBindingsOn(partsLayout);
        executeBindingsOn(pagerLayout);
    }

    public TrafficMapBinding3(androidx.databinding.DataBindingComponent dataBindingComponent, View root0, ToolbarBinding5 toolbar,
            TrafficMapPartsBinding partsView, TrafficMapPagerBinding textInfoView,
            TrafficMapTileBinding tileView) {
        // Hands the four included bindings to the superclass in this order: toolbar, parts view,
        // text info view, tile view.
        super(dataBindingComponent, root0, toolbar, partsView, textInfoView, tileView);
    }

}
