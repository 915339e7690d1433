/*
 * Binds one route-spot row. A RouteSpotViewModel supplies observable hint, image, name, priority,
 * delete-button visibility and goal/via state, and a separate observable loading flag also affects
 * the priority selector. Setters and observable change callbacks only set bits in dirtyFlags.
 * executeBindings takes and clears those bits, reads just the values they cover, and re-registers
 * each observable it reads in a fixed slot. It then writes the results to the spot view and the
 * priority selector. The click handlers are cached objects that are re-pointed at the current view
 * model on each rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.route.RoutePriority;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopItemRouteSpotView;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopItemRouteSpotViewKtKt;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopSectionPrioritySelectorView;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopSectionPrioritySelectorViewKt;

import app.bike.badge.BadgeContent;
import kotlin.jvm.functions.Function0;
import app.ui.binding.ViewBindings;

public final class RouteSearchTopSpotBinding extends RouteSearchTopBindingBase {
    /**
     * Maps the sort view id to binding index 3.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached delete handler. It is created on the first rebind that has a view model and reused
     * after that, with its view model swapped in.
     */
    public DeleteClickHandler listenerOnClickDeleteButtonAndroidxDatabindingObservableFieldComSysazoLocalBikePresentationRouteSearchTopAdapterRouteSpotViewModel;
    /**
     * Cached list-click handler, kept and re-pointed in the same way as the delete handler.
     */
    public ListClickHandler listenerOnClickListAndroidxDatabindingObservableFieldComSysazoLocalBikePresentationRouteSearchTopAdapterRouteSpotViewModel;
    /**
     * Bit layout: 1 hint, 2 loading, 4 image, 8 priority, 16 delete visibility, 32 name, 64
     * goal/via, 128 view model, 256 full rebind. executeBindings also sets bits 0x200 to 0x1000,
     * but only on its local copy. The field starts at 0, so nothing is pending until a setter or
     * invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sort, 3);
    }

    public RouteSearchTopSpotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RouteSearchTopSectionPrioritySelectorView view, RouteSearchTopItemRouteSpotView compose, MaterialButton button) {
        super(bindingComponent, root, view, compose, button);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is the full-rebind bit and is part of every mask executeBindings tests, so the
            // next pass recomputes and writes every view.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case matches the
        // observable registered in that slot: 0 hint, 1 loading, 2 image, 3 priority, 4 delete
        // visibility, 5 name, 6 goal/via. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHint((ObservableInt) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelImageResource((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelRoutePriority((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelDeleteButtonVisibility((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelName((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelIsGoalOrVia((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHint(ObservableInt observableInt, int fieldId) {
        // Only fieldId 0, the id sent when the observable's whole value changes, marks the hint
        // dirty; any other id is ignored. The handlers below follow the same pattern, each with
        // its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelImageResource(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelRoutePriority(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelDeleteButtonVisibility(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelName(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelIsGoalOrVia(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public final void setLoading(ObservableBoolean loading) {
        // Registering the observable in slot 1 makes its later changes arrive as localFieldId 1,
        // which marks bit 2. Passing null drops the previous registration.
        updateRegistration(1, loading);
        this.loadingFlag = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(151);
        requestRebind();
    }

    @Override
    public final void setViewModel(RouteSpotViewModel viewModel) {
        // Only the view model reference is stored here. Its observables are registered later, by
        // executeBindings, when bit 128 forces each of them to be read.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These fields are read after the bits are cleared. A setter call made during this pass
        // updates its field and leaves a bit behind, so its change is applied on the next pass.
        ObservableBoolean loading = this.loadingFlag;
        RouteSpotViewModel viewModel = this.viewModel;
        // 0x200/0x400 record whether loading is off/on, 0x800/0x1000 whether the goal/via check failed/passed.
        long loadingDirty = dirtyFlags2 & 0x1e2L;
        boolean isLoadingGet;
        // Loading is read only when something that affects the selector's visibility changed:
        // loading, name, goal/via, the view model or a full rebind. A null loading observable
        // counts as off.
        if (loadingDirty != 0L) {
            if (loading != null) {
                isLoadingGet = loading.get();
            } else {
                isLoadingGet = false;
            }
            if (loadingDirty != 0L) {
                if (isLoadingGet) {
                    dirtyFlags2 |= 0x400L;
                } else {
                    dirtyFlags2 |= 0x200L;
                }
            }
        } else {
            isLoadingGet = false;
        }
        int hintResId;
        ListClickHandler listClickHandler;
        DeleteClickHandler deleteClickHandler;
        BadgeContent spotImage;
        RoutePriority routePriority;
        boolean isVisibleDelete2;
        androidx.databinding.ObservableField nameField;
        String spotName;
        // Mask 0x1bd is every view-model-derived bit except loading and goal/via. When none of
        // these bits is set, the locals keep their defaults and the views fed by them are not
        // written below.
        if ((dirtyFlags2 & 0x1bdL) != 0L) {
            if ((dirtyFlags2 & 0x181L) != 0L) {
                ObservableInt hint;
                if (viewModel != null) {
                    hint = viewModel.getHint();
                } else {
                    hint = null;
                }
                // updateRegistration ties slot 0 to the current hint observable, replacing the one
                // from an earlier view model. With no view model, hintResId falls back to 0.
                updateRegistration(0, hint);
                if (hint != null) {
                    hintResId = hint.get();
                } else {
                    hintResId = 0;
                }
            } else {
                hintResId = 0;
            }
            // Handlers are prepared only when the view model itself changed or on a full rebind.
            // With a null view model both stay null, so the spot view receives null click
            // callbacks.
            if ((dirtyFlags2 & 0x180L) != 0L && viewModel != null) {
                listClickHandler = this.listenerOnClickListAndroidxDatabindingObservableFieldComSysazoLocalBikePresentationRouteSearchTopAdapterRouteSpotViewModel;
                if (listClickHandler == null) {
                    listClickHandler = new ListClickHandler();
                    this.listenerOnClickListAndroidxDatabindingObservableFieldComSysazoLocalBikePresentationRouteSearchTopAdapterRouteSpotViewModel = listClickHandler;
                }
                // Re-pointing the cached handler means a click acts on the view model bound at the
                // last rebind.
                listClickHandler.value = viewModel;
                deleteClickHandler = this.listenerOnClickDeleteButtonAndroidxDatabindingObservableFieldComSysazoLocalBikePresentationRouteSearchTopAdapterRouteSpotViewModel;
                if (deleteClickHandler == null) {
                    deleteClickHandler = new DeleteClickHandler();
                    this.listenerOnClickDeleteButtonAndroidxDatabindingObservableFieldComSysazoLocalBikePresentationRouteSearchTopAdapterRouteSpotViewModel = deleteClickHandler;
                }
                deleteClickHandler.value = viewModel;
            } else {
                listClickHandler = null;
                deleteClickHandler = null;
            }
            if ((dirtyFlags2 & 0x184L) != 0L) {
                androidx.databinding.ObservableField imageResource;
                if (viewModel != null) {
                    imageResource = viewModel.getImageResource();
                } else {
                    imageResource = null;
                }
                updateRegistration(2, imageResource);
                if (imageResource != null) {
                    // The observable field is raw, so its value is cast to BadgeContent. A value
                    // of another type fails here with ClassCastException.
                    spotImage = (BadgeContent) imageResource.get();
                } else {
                    spotImage = null;
                }
            } else {
                spotImage = null;
            }
            if ((dirtyFlags2 & 0x188L) != 0L) {
                androidx.databinding.ObservableField routePriorityField;
                if (viewModel != null) {
                    routePriorityField = viewModel.getRoutePriority();
                } else {
                    routePriorityField = null;
                }
                updateRegistration(3, routePriorityField);
                if (routePriorityField != null) {
                    routePriority = (RoutePriority) routePriorityField.get();
                } else {
                    routePriority = null;
                }
            } else {
                routePriority = null;
            }
            if ((dirtyFlags2 & 0x190L) != 0L) {
                ObservableBoolean deleteButtonVisibility;
                if (viewModel != null) {
                    deleteButtonVisibility = viewModel.getDeleteButtonVisibility();
                } else {
                    deleteButtonVisibility = null;
                }
                updateRegistration(4, deleteButtonVisibility);
                if (deleteButtonVisibility != null) {
                    isVisibleDelete2 = deleteButtonVisibility.get();
                } else {
                    isVisibleDelete2 = false;
                }
            } else {
                isVisibleDelete2 = false;
            }
            if ((dirtyFlags2 & 0x1a0L) != 0L) {
                if (viewModel != null) {
                    nameField = viewModel.getName();
                } else {
                    nameField = null;
                }
                updateRegistration(5, nameField);
                if (nameField != null) {
                    spotName = (String) nameField.get();
                } else {
                    spotName = null;
                }
            } else {
                nameField = null;
                spotName = null;
            }
        } else {
            listClickHandler = null;
            deleteClickHandler = null;
            spotImage = null;
            routePriority = null;
            nameField = null;
            spotName = null;
            hintResId = 0;
            isVisibleDelete2 = false;
        }
        boolean isGoalOrVia;
        // 0x400 is set above only when loading is on, so only in that case is the goal/via
        // observable read and registered in slot 6. Otherwise isGoalOrVia stays false.
        if ((dirtyFlags2 & 0x400L) != 0L) {
            ObservableBoolean goalOrVia = viewModel != null ? viewModel.isGoalOrVia() : null;
            updateRegistration(6, goalOrVia);
            if (goalOrVia != null) {
                isGoalOrVia = goalOrVia.get();
            } else {
                isGoalOrVia = false;
            }
        } else {
            isGoalOrVia = false;
        }
        long goalOrViaDirty = dirtyFlags2 & 0x1e2L;
        if (goalOrViaDirty != 0L) {
            // Goal/via counts only while loading is on. The outcome bits therefore split into
            // 0x1000, for loading on with a goal/via spot, and 0x800 for every other case.
            if (!isLoadingGet) {
                isGoalOrVia = false;
            }
            if (goalOrViaDirty != 0L) {
                if (isGoalOrVia) {
                    dirtyFlags2 |= 0x1000L;
                } else {
                    dirtyFlags2 |= 0x800L;
                }
            }
        } else {
            isGoalOrVia = false;
        }
        boolean isGoalOrType2;
        // The name is fetched again here because the earlier read ran only under mask 0x1a0. If
        // that read did run, the same field is simply registered in slot 5 again.
        if ((dirtyFlags2 & 0x1000L) != 0L) {
            if (viewModel != null) {
                nameField = viewModel.getName();
            }
            updateRegistration(5, nameField);
            if (nameField != null) {
                spotName = (String) nameField.get();
            }
            isGoalOrType2 = !TextUtils.isEmpty(spotName);
        } else {
            isGoalOrType2 = false;
        }
        long visibilityDirty = dirtyFlags2 & 0x1e2L;
        // The selector ends up visible only when loading is on, the spot is a goal or via, and the
        // name is non-empty. For example, with loading on, goal/via true and name "Station" it
        // shows; with name "" or loading off it is hidden.
        if (visibilityDirty == 0L || !isGoalOrVia) {
            isGoalOrType2 = false;
        }
        if (visibilityDirty != 0L) {
            ViewBindings.setVisibleIfNotNull(this.prioritySelector, isGoalOrType2);
        }
        // Each remaining write uses the mask of the values it reads. A name change alone (bit 32)
        // rewrites the spot name and the selector visibility, but leaves the hint, image, priority
        // and handlers as they are.
        if ((dirtyFlags2 & 0x188L) != 0L) {
            RouteSearchTopSectionPrioritySelectorViewKt.setSelectedPriority(this.prioritySelector, routePriority);
        }
        if ((dirtyFlags2 & 0x181L) != 0L) {
            RouteSearchTopItemRouteSpotViewKtKt.setHintResId(this.routeSpotView, hintResId);
        }
        if ((dirtyFlags2 & 0x190L) != 0L) {
            RouteSearchTopItemRouteSpotViewKtKt.setIsVisibleDelete(this.routeSpotView, isVisibleDelete2);
        }
        if ((dirtyFlags2 & 0x180L) != 0L) {
            RouteSearchTopItemRouteSpotViewKtKt.setOnClickDelete(this.routeSpotView, deleteClickHandler);
            RouteSearchTopItemRouteSpotViewKtKt.setOnClickList(this.routeSpotView, listClickHandler);
        }
        if ((dirtyFlags2 & 0x184L) != 0L) {
            RouteSearchTopItemRouteSpotViewKtKt.setSpotImageResId(this.routeSpotView, spotImage);
        }
        if ((dirtyFlags2 & 0x1a0L) != 0L) {
            RouteSearchTopItemRouteSpotViewKtKt.setSpotName(this.routeSpotView, spotName);
        }
    }

    /**
     * Zero-argument callback for the spot view's delete action. invoke forwards to the view model
     * held in value and returns null. It relies on executeBindings having filled value, which it
     * does before handing the handler to the view.
     */
    public static final class DeleteClickHandler implements Function0 {
        public RouteSpotViewModel value;

        @Override
        public Object invoke() {
            this.value.onClickDeleteButton();
            return null;
        }
    }

    /**
     * Same shape as the delete handler, but forwarding to the view model's onClick.
     */
    public static final class ListClickHandler implements Function0 {
        public RouteSpotViewModel value;

        @Override
        public Object invoke() {
            this.value.onClick();
            return null;
        }
    }
}
