/*
 * Concrete data binding for the route result screen. It maps the layout's views and three included
 * bindings (toolbar, detail summary and billing note), watches observable flags and fields on a
 * RouteResultViewModel, and pushes them into view visibility and into the included bindings.
 * setViewModel and onFieldChange set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, re-reads and re-registers only the observables whose bits are
 * set, and updates only the dependent views. Included bindings are invalidated, given the
 * lifecycle owner and executed together with this one. A click on the arrange icon cancels caution
 * avoidance on the view model.
 */
package app.databinding;

import app.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class RouteResultBinding4 extends RouteResultBindingBase2 implements ClickListener.ClickHandler {

    /**
     * Fifteen slots in all. The toolbar layout is included in the root at slot 0 and lands at slot
     * 11. The detail summary and billing note layouts are included in the slot 8 view and land at
     * slots 12 and 13.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * The route summary list view has an ID but no expression; mapBindings places it at slot 14.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"toolbar_route_result_white"}, new int[]{11}, new int[]{com.sysazo.local.bike.R.layout.toolbar_route_result_white});
        INCLUDES.setIncludes(8, new String[]{"item_route_detail_summary", "item_route_result_billing_note"}, new int[]{12, 13}, new int[]{com.sysazo.local.bike.R.layout.item_route_detail_summary, com.sysazo.local.bike.R.layout.item_route_result_billing_note});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.sysazo.local.bike.R.id.route_summary_list, 14);
    }

    /**
     * Its id 1 is not inspected by onClick, which has only this one action.
     */
    public final ClickListener clickListener;
    public final TextView summaryDetailView;
    public final ImageView arrangeIconView;
    public final LinearLayout summaryContainer;
    public final TextView summaryTitleView;
    /**
     * Bits 0x1 to 0x2000 follow onFieldChange's local field ids (bit = 1 << id). 0x4000 marks a
     * new view model and 0x8000 a full invalidation. executeBindings also sets bits 0x10000 to
     * 0x200000 on its local copy to record which way a boolean went. The initial -1 marks
     * everything dirty until invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public RouteResultBinding4(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a 15-slot array from the root using INCLUDES and VIEWS_WITH_IDS; the
        // slots of included layouts hold their own bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private RouteResultBinding4(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // Fourteen is the count of observable local fields, matching onFieldChange cases 0 to 13.
        // The base class gets view slots and the three included bindings, with null for three
        // parameters.
        super(bindingComponent, root, 14, (LinearLayout) bindings[4], null, null, (FrameLayout) bindings[10], (RecyclerView) bindings[9], (BaseRouteResultBinding) bindings[13], (LinearLayout) bindings[1], (RouteSummaryBinding) bindings[12], null, (TabLayout) bindings[3], (RouteResultBinding7) bindings[11]);
        final NestedScrollView summaryScrollView = (NestedScrollView) bindings[14];


        // The mapping tags of these views are cleared once their references are captured.
        avoidingConditionLayout.setTag((Object) null);
        loadingLayout.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.summaryTitleView = (TextView) bindings[2];
        summaryTitleView.setTag((Object) null);
        this.summaryContainer = (LinearLayout) bindings[5];
        summaryContainer.setTag((Object) null);
        this.arrangeIconView = (ImageView) bindings[6];
        arrangeIconView.setTag((Object) null);
        this.summaryDetailView = (TextView) bindings[7];
        summaryDetailView.setTag((Object) null);
        ((LinearLayout) bindings[8]).setTag((Object) null);
        routeDetailList.setTag((Object) null);
        // インクルードしたレイアウトのバインディングに、このバインディングを親として設定する
        final ViewDataBinding billingNoteBinding = billingNote;
        if (billingNoteBinding != null) {
            setContainedBinding(billingNoteBinding);
        }
        sectionRouteTypeLayout.setTag((Object) null);
        final ViewDataBinding detailSummaryBinding = detailSummary;
        if (detailSummaryBinding != null) {
            setContainedBinding(detailSummaryBinding);
        }
        tabLayout.setTag((Object) null);
        final ViewDataBinding toolbarBinding = toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }


        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);

        // Created once; executeBindings attaches it to the arrange icon on the full-invalidation
        // pass.
        clickListener = new ClickListener(this, 1);
        // Sets bit 0x8000 and also invalidates each included binding.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in any included binding counts as pending for the whole screen, so the
        // three included bindings are asked after this binding's own bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (detailSummary.hasPendingBindings()) {
            return true;
        }

        if (billingNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8000 alone suffices, because every mask tested in executeBindings
            // includes it.
            dirtyFlags = 0x8000L;
        }
        // Included bindings are invalidated too, so the next pass rewrites their views; they run
        // at the end of executeBindings through executeBindingsOn.
        toolbar.invalidateAll();
        detailSummary.invalidateAll();

        billingNote.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each local field id N sets bit 1 << N, and only field id 0, meaning the whole observable
        // changed, counts; returning true tells the framework to schedule a rebind. For example,
        // the loading flag at id 11 sets 0x800, which apart from the outer check only the 0xC800
        // mask for the loading layout tests.
        switch (localFieldId) {
            case 0: {
                final ObservableField myRouteViewModel = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                final ObservableBoolean routeArrangeEnabled = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                final RouteResultBinding7 toolbarBinding = (RouteResultBinding7) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                final ObservableBoolean darkMode = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                final ObservableBoolean cautionTabShown = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                final RouteSummaryBinding detailSummaryBinding = (RouteSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                final ObservableBoolean cautionAvoiding = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            case 7: {
                final ObservableBoolean tunnelAvoidanceActive = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                break;
            }
            case 8: {
                final ObservableBoolean avoidingCondition = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                        return true;
                    }
                }
                break;
            }
            case 9: {
                final BaseClickListenerBinding clickListenerBinding = (BaseClickListenerBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                        return true;
                    }
                }
                break;
            }
            case 10: {
                final ObservableField selectedSummaryViewModel = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                        return true;
                    }
                }
                break;
            }
            case 11: {
                final ObservableBoolean loading = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                        return true;
                    }
                }
                break;
            }
            case 12: {
                final BaseRouteResultBinding billingNoteBinding = (BaseRouteResultBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                break;
            }
            case 13: {
                final ObservableBoolean sectionRouteTypeSpecified = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        // The included bindings get the same owner, so their LiveData observation follows this
        // screen's lifecycle.
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
        detailSummary.setLifecycleOwner(owner);
        billingNote.setLifecycleOwner(owner);
    }

    @Override
    public final void onClick(final View view, final int id) {
        // With no view model set, a click does nothing.
        final var viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.cancelCautionAvoidance();
        }
    }

    @Override
    public final void setViewModel(final RouteResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Or-ing keeps other pending bits. 0x4000 is in every mask except the listener-only
            // 0x8000 check, so a new model re-reads every observable.
            dirtyFlags = dirtyFlags | 0x4000L;
        }
        // Property id 317 is announced to observers before the rebind is requested.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags inside the lock lets changes that arrive during the pass
        // set new bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RouteResultViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGet;
        boolean viewModelIsSectionRouteTypeSpecifiedNot;
        boolean viewModelIsSectionRouteTypeSpecifiedGet;
        boolean routeArrangeEnabledGet;
        boolean viewModelIsTunnelAvoidanceActiveGet;
        boolean viewModelIsCautionAvoidingGet;
        boolean viewModelIsCautionTabShownNot;
        ObservableBoolean viewModelIsDarkMode;
        RouteSummarySelectedItemViewModel viewModelGetSelectedSummaryViewModel;
        boolean viewModelIsAvoidingConditionGet;
        ObservableBoolean viewModelIsAvoidingCondition;
        ObservableBoolean viewModelIsCautionTabShown;
        RouteResultMyRouteViewModel viewModelGetMyRouteViewModel;
        RouteDetailContentsAdapter viewModelGetRouteDetailAdapter;
        boolean viewModelIsCautionTabShownGet;
        // 0xEDDB covers the bits of every observable read here plus 0x4000 and 0x8000. A change of
        // only the included bindings (0x4, 0x20, 0x1000) or local field 9 (0x200) skips this block
        // and leaves every value at its default.
        if ((0xEDDBL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xC001L) != 0L) {
                final ObservableField viewModelGetMyRouteViewModelField = (viewModel != null) ? viewModel.getMyRouteViewModel() : null;
                // Registering under local field 0 moves the listener to the current field, or
                // removes it when the model is null, so a later new value sets bit 0x1.
                updateRegistration(0, viewModelGetMyRouteViewModelField);
                if (viewModelGetMyRouteViewModelField != null) {
                    viewModelGetMyRouteViewModel = (RouteResultMyRouteViewModel) viewModelGetMyRouteViewModelField.get();
                } else {
                    viewModelGetMyRouteViewModel = null;
                }
            } else {
                viewModelGetMyRouteViewModel = null;
            }
            if ((dirtyFlags & 0xC008L) != 0L) {
                // The observable itself, not its value, is kept and later handed to the toolbar.
                viewModelIsDarkMode = (viewModel != null) ? viewModel.isDarkMode() : null;
                updateRegistration(3, viewModelIsDarkMode);
            } else {
                viewModelIsDarkMode = null;
            }
            if ((dirtyFlags & 0xC010L) != 0L) {
                viewModelIsCautionTabShown = (viewModel != null) ? viewModel.isCautionTabShown() : null;
                updateRegistration(4, viewModelIsCautionTabShown);
                // A missing model or observable reads as false, so the negated value makes the
                // summary title visible.
                viewModelIsCautionTabShownGet = viewModelIsCautionTabShown != null && viewModelIsCautionTabShown.get();
                viewModelIsCautionTabShownNot = !viewModelIsCautionTabShownGet;
            } else {
                viewModelIsCautionTabShownGet = false;
                viewModelIsCautionTabShownNot = false;
                viewModelIsCautionTabShown = null;
            }
            if ((dirtyFlags & 0xC040L) != 0L) {
                final ObservableBoolean viewModelIsCautionAvoiding = (viewModel != null) ? viewModel.isCautionAvoiding() : null;
                updateRegistration(6, viewModelIsCautionAvoiding);
                viewModelIsCautionAvoidingGet = (viewModelIsCautionAvoiding != null && viewModelIsCautionAvoiding.get());
            } else {
                viewModelIsCautionAvoidingGet = false;
            }
            if ((dirtyFlags & 0xC080L) != 0L) {
                final ObservableBoolean viewModelIsTunnelAvoidanceActive = (viewModel != null) ? viewModel.isTunnelAvoidanceActive() : null;
                updateRegistration(7, viewModelIsTunnelAvoidanceActive);
                viewModelIsTunnelAvoidanceActiveGet = (viewModelIsTunnelAvoidanceActive != null && viewModelIsTunnelAvoidanceActive.get());
            } else {
                viewModelIsTunnelAvoidanceActiveGet = false;
            }
            // Besides the avoiding-condition bit, the mask includes 0x2000, so a section route
            // type change re-reads this value for the combined visibilities. The branch taken is
            // recorded as 0x80000 for true or 0x40000 for false.
            if ((dirtyFlags & 0xE100L) != 0L) {
                viewModelIsAvoidingCondition = (viewModel != null) ? viewModel.isAvoidingCondition() : null;
                updateRegistration(8, viewModelIsAvoidingCondition);
                viewModelIsAvoidingConditionGet = viewModelIsAvoidingCondition != null && viewModelIsAvoidingCondition.get();

                if ((dirtyFlags & 0xE100L) != 0L) {
                    if (viewModelIsAvoidingConditionGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                viewModelIsAvoidingConditionGet = false;
                viewModelIsAvoidingCondition = null;
            }
            // When the selected summary item changes, its own routeArrangeEnabled observable is
            // re-registered under local field 1. Either a new item in the field (bit 0x400) or a
            // change of the item's flag (bit 0x2) therefore triggers this re-read.
            if ((dirtyFlags & 0xC402L) != 0L) {
                final ObservableField viewModelGetSelectedSummaryViewModelField = (viewModel != null) ? viewModel.getSelectedSummaryViewModel() : null;
                updateRegistration(10, viewModelGetSelectedSummaryViewModelField);
                if (viewModelGetSelectedSummaryViewModelField != null) {
                    viewModelGetSelectedSummaryViewModel = (RouteSummarySelectedItemViewModel) viewModelGetSelectedSummaryViewModelField.get();
                } else {
                    viewModelGetSelectedSummaryViewModel = null;
                }
                final ObservableBoolean routeArrangeEnabled = (viewModelGetSelectedSummaryViewModel != null) ? viewModelGetSelectedSummaryViewModel.getRouteArrangeEnabled() : null;
                updateRegistration(1, routeArrangeEnabled);
                routeArrangeEnabledGet = (routeArrangeEnabled != null && routeArrangeEnabled.get());
            } else {
                viewModelGetSelectedSummaryViewModel = null;
                routeArrangeEnabledGet = false;
            }
            // The adapter is not observable, so it is fetched again only for a new model or a full
            // invalidation.
            if ((dirtyFlags & 0xC000L) != 0L && viewModel != null) {
                viewModelGetRouteDetailAdapter = viewModel.getRouteDetailAdapter();
            } else {
                viewModelGetRouteDetailAdapter = null;
            }
            if ((dirtyFlags & 0xC800L) != 0L) {
                final ObservableBoolean viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                updateRegistration(11, viewModelIsLoading);
                viewModelIsLoadingGet = viewModelIsLoading != null && viewModelIsLoading.get();
            } else {
                viewModelIsLoadingGet = false;
            }
            // Mask 0xE110 adds the caution tab bit 0x10 and the avoiding-condition bit 0x100,
            // because those values are combined with this one below. 0x100000 records that the
            // type is specified and 0x200000 that it is not.
            if ((dirtyFlags & 0xE110L) != 0L) {
                final ObservableBoolean viewModelIsSectionRouteTypeSpecified = (viewModel != null) ? viewModel.isSectionRouteTypeSpecified() : null;
                updateRegistration(13, viewModelIsSectionRouteTypeSpecified);
                viewModelIsSectionRouteTypeSpecifiedGet = (viewModelIsSectionRouteTypeSpecified != null && viewModelIsSectionRouteTypeSpecified.get());
                viewModelIsSectionRouteTypeSpecifiedNot = !viewModelIsSectionRouteTypeSpecifiedGet;
                if ((dirtyFlags & 0xE110L) != 0x0L) {
                    if (!viewModelIsSectionRouteTypeSpecifiedGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                viewModelIsSectionRouteTypeSpecifiedNot = false;
                viewModelIsSectionRouteTypeSpecifiedGet = false;
            }
        } else {
            routeArrangeEnabledGet = false;
            viewModelIsSectionRouteTypeSpecifiedGet = false;
            viewModelIsAvoidingConditionGet = false;
            viewModelGetRouteDetailAdapter = null;
            viewModelIsSectionRouteTypeSpecifiedNot = false;
            viewModelIsCautionTabShown = null;
            viewModelGetSelectedSummaryViewModel = null;
            viewModelGetMyRouteViewModel = null;
            viewModelIsDarkMode = null;
            viewModelIsCautionTabShownGet = false;
            viewModelIsCautionTabShownNot = false;
            viewModelIsCautionAvoidingGet = false;
            viewModelIsTunnelAvoidanceActiveGet = false;
            viewModelIsAvoidingCondition = null;
            viewModelIsLoadingGet = false;
        }
        // When the section route type is specified, the caution tab flag is read and registered
        // under local field 4 even if its own bit is clear, because it then decides the tab
        // visibility. With no model, the reference from above, possibly null, is used.
        if ((dirtyFlags & 0x100000L) != 0x0L) {
            if (viewModel != null) {
                viewModelIsCautionTabShown = viewModel.isCautionTabShown();
            }
            updateRegistration(4, viewModelIsCautionTabShown);
            if (viewModelIsCautionTabShown != null) {
                viewModelIsCautionTabShownGet = viewModelIsCautionTabShown.get();
            }
        }
        // 区間ルート種別が未指定の場合はタブ表示中として扱う
        if ((dirtyFlags & 0xE110L) != 0x0L) {
            if (viewModelIsSectionRouteTypeSpecifiedNot) {
                viewModelIsCautionTabShownGet = true;
            }
            // The combined result is recorded as 0x20000 when the tab counts as shown and 0x10000
            // when it does not.
            if ((dirtyFlags & 0xE110L) != 0x0L) {
                if (viewModelIsCautionTabShownGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            viewModelIsCautionTabShownGet = false;
        }
        boolean viewModelIsAvoidingConditionNot;
        // The avoiding-condition flag is read and negated only when the tab counts as shown. With
        // no model the earlier reference is reused, and a null reference keeps the earlier value.
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            final ObservableBoolean avoidingCondition = (viewModel != null) ? viewModel.isAvoidingCondition() : viewModelIsAvoidingCondition;
            updateRegistration(8, avoidingCondition);
            if (avoidingCondition != null) {
                viewModelIsAvoidingConditionGet = avoidingCondition.get();
            }
            if ((dirtyFlags & 0xE100L) != 0x0L) {
                if (viewModelIsAvoidingConditionGet) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            viewModelIsAvoidingConditionNot = !viewModelIsAvoidingConditionGet;
        } else {
            viewModelIsAvoidingConditionNot = false;
        }
        // The two resets make tabLayout visible only when the tab counts as shown and the avoiding
        // condition is false. avoidingConditionLayout is visible only when the avoiding condition
        // is true and the type is not specified. For example, an unspecified type with avoiding
        // true shows the condition layout and hides the tab. A specified type with caution tab
        // true and avoiding false shows the tab and hides the condition layout.
        final long tabDirtyFlags = dirtyFlags & 0xE110L;
        if (tabDirtyFlags == 0L || !viewModelIsCautionTabShownGet) {
            viewModelIsAvoidingConditionNot = false;
        }
        final long conditionDirtyFlags = dirtyFlags & 0xE100L;
        if (conditionDirtyFlags == 0L || !viewModelIsAvoidingConditionGet) {
            viewModelIsSectionRouteTypeSpecifiedNot = false;
        }

        if (conditionDirtyFlags != 0x0L) {
            ViewBindings.setVisibleIfNotNull(avoidingConditionLayout, viewModelIsSectionRouteTypeSpecifiedNot);
        }

        if ((dirtyFlags & 0xC800L) != 0x0L) {
            // The loading layout follows the loading flag directly, with no other input combined.
            ViewBindings.setVisibleIfNotNull(loadingLayout, viewModelIsLoadingGet);
        }

        if ((dirtyFlags & 0xC010L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(summaryTitleView, viewModelIsCautionTabShownNot);
        }

        if ((dirtyFlags & 0xC040L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(summaryContainer, viewModelIsCautionAvoidingGet);
        }

        // Runs only after invalidateAll: the icon's listener is attached and the toolbar's
        // showDetails is set to false, not again on each model change.
        if ((dirtyFlags & 0x8000L) != 0x0L) {
            arrangeIconView.setOnClickListener(clickListener);
            toolbar.setShowDetails(false);
        }

        if ((dirtyFlags & 0xC080L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(summaryDetailView, viewModelIsTunnelAvoidanceActiveGet);
            // The tunnel avoidance flag drives both the detail text's visibility and the summary
            // binding's flag two.
            detailSummary.setFlagTwo(viewModelIsTunnelAvoidanceActiveGet);
        }

        if ((dirtyFlags & 0xC000L) != 0x0L) {
            // These take the model or its adapter directly, so they change only when the model is
            // replaced or everything is invalidated.
            routeDetailList.setAdapter(viewModelGetRouteDetailAdapter);
            billingNote.setViewModel(viewModel);
            toolbar.setRouteResult(viewModel);
        }

        if ((dirtyFlags & 0xE000L) != 0x0L) {
            // The layout's visibility and the summary's flag one both follow whether the section
            // route type is specified.
            ViewBindings.setVisibleIfNotNull(sectionRouteTypeLayout, viewModelIsSectionRouteTypeSpecifiedGet);
            detailSummary.setFlagOne(viewModelIsSectionRouteTypeSpecifiedGet);
        }

        if ((dirtyFlags & 0xC400L) != 0x0L) {
            detailSummary.setSummaryItem(viewModelGetSelectedSummaryViewModel);
        }

        if ((dirtyFlags & 0xC001L) != 0x0L) {
            detailSummary.setMyRoute(viewModelGetMyRouteViewModel);
        }

        if (tabDirtyFlags != 0x0L) {
            ViewBindings.setVisibleIfNotNull(tabLayout, viewModelIsAvoidingConditionNot);
        }

        if ((dirtyFlags & 0xC008L) != 0x0L) {
            // Hands the dark-mode observable itself, possibly null, to the toolbar's
            // setIsExpanded.
            toolbar.setIsExpanded(viewModelIsDarkMode);
        }

        if ((dirtyFlags & 0xC402L) != 0x0L) {
            // The toolbar's setLoading receives the selected item's route arrange flag, which is
            // false when there is no item.
            toolbar.setLoading(routeArrangeEnabledGet);
        }
        // Runs the included bindings after their variables were set above, so their views update
        // in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(detailSummary);
        executeBindingsOn(billingNote);
    }

}
