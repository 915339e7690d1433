/*
 * Concrete binding for a folder list screen that switches between a list and a card pager, with an
 * included toolbar, a free-word layout and a progress overlay as child bindings. The view model
 * arrives through setViewModel, but its ObservableBoolean flags are registered inside
 * executeBindings, each in its own slot, so a change to one flag sets only its bit in mDirtyFlags.
 * executeBindings takes the bits under lock, reads the dirty groups, adds derived bits that decide
 * whether orientation must be read, updates the views and finally runs the children. Clicks come
 * back through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListCardAdapter;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListItemAdapter;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListViewModel;
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel;

import app.ui.binding.FloatingActionButtonStyle;
import app.ui.binding.RecyclerViewExtensions;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewPagerSetup;
import app.callback.ClickListener;
import ui.binding.IncludedProgressBinding;

public final class MyFolderListBinding4 extends MyFolderListBinding3 implements ClickListener.ClickHandler {

    /**
     * Seventeen slots: slot 0, the root, includes the toolbar layout at slot 13 and the progress
     * overlay at slot 14, and slot 5 includes the free-word layout at slot 12.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Views that have ids but no binding expressions, placed at slots 11, 15 and 16.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar", "widget_progress_over_view"}, new int[]{13, 14}, new int[]{R.layout.toolbar, R.layout.widget_progress_over_view});
        sIncludes.setIncludes(5, new String[]{"my_folder_list_free_word"}, new int[]{12}, new int[]{R.layout.my_folder_list_free_word});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_result_thumb, 11);
        sViewsWithIds.put(R.id.category_result_search_around_here_left_space, 15);
        sViewsWithIds.put(R.id.loading_error_image, 16);
    }

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ImageView navigationIcon;
    @NonNull
    public final LinearLayout showCardButton;
    @NonNull
    public final FloatingActionButton secondaryAddButton;
    @NonNull
    public final LinearLayout listModeLayout;
    @NonNull
    public final LinearLayout emptyLanraZoLayout;
    @NonNull
    public final IncludedProgressBinding progressOverlay;
    /**
     * Each listener's source id comes back through onClick: 1 navigation, 2 show
     * list, 3 secondary add, 4 show card, 5 add.
     */
    public final ClickListener navigationClickListener;
    public final ClickListener addButtonClickListener;
    public final ClickListener addFabClickListener;
    public final ClickListener showListClickListener;
    public final ClickListener showCardClickListener;
    /**
     * Bits: 0x1 and 0x80 are the child bindings, 0x2 the empty state, 0x4 landscape, 0x8 sheet
     * expanded, 0x10 toolbar visible, 0x20 and 0x40 card mode, 0x100 searching, 0x200 a new view
     * model and 0x400 a full invalidate. Higher bits are derived during executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MyFolderListBinding4(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 17, sIncludes, sViewsWithIds));
    }

    private MyFolderListBinding4(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
                                 final Object[] _bindings) {
        // Slots handed to the superclass: 5 is a ConstraintLayout, 6 the RecyclerView, 11 a plain
        // view, 12 and 13 the two included bindings, and 2 the ViewPager2.
        super(_bindingComponent, _root, (ConstraintLayout) _bindings[5], (RecyclerView) _bindings[6], (View) _bindings[11], (MyFolderListBinding) _bindings[12], (ViewPager2) _bindings[2], (ToolbarBinding) _bindings[13]);
        final Space categoryResultSearchAroundHereLeftSpace = (Space) _bindings[15];
        final ImageView loadingErrorImage = (ImageView) _bindings[16];
        this.layout.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.progressOverlay = (IncludedProgressBinding) _bindings[14];
        // setContainedBinding ties a child binding to this one, so a rebind that the child
        // requests runs through this binding.
        setContainedBinding(this.progressOverlay);
        this.navigationIcon = (ImageView) _bindings[1];
        this.navigationIcon.setTag(null);
        this.addButton = (FloatingActionButton) _bindings[10];
        this.addButton.setTag(null);
        this.listModeLayout = (LinearLayout) _bindings[3];
        this.listModeLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) _bindings[4];
        this.coordinatorLayout.setTag(null);
        this.emptyLanraZoLayout = (LinearLayout) _bindings[7];
        this.emptyLanraZoLayout.setTag(null);
        this.secondaryAddButton = (FloatingActionButton) _bindings[8];
        this.secondaryAddButton.setTag(null);
        this.showCardButton = (LinearLayout) _bindings[9];
        this.showCardButton.setTag(null);
        setContainedBinding(this.includedLayout);
        this.viewPager.setTag(null);
        setContainedBinding(this.tabLayout);
        setRootTag(_root);
        this.addButtonClickListener = new ClickListener(this, 5);
        this.addFabClickListener = new ClickListener(this, 3);
        this.navigationClickListener = new ClickListener(this, 1);
        this.showCardClickListener = new ClickListener(this, 4);
        this.showListClickListener = new ClickListener(this, 2);
        // invalidateAll comes last and sets only 0x400, a bit found in every group mask of
        // executeBindings, so the first pass reads every value and attaches these click listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending while this binding has dirty bits or while any of the three child bindings
        // reports pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        if (progressOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidate is passed on to the three children so they rebind too.
            mDirtyFlags = 0x400L;
        }
        includedLayout.invalidateAll();
        tabLayout.invalidateAll();
        progressOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nine observable slots: 0 and 7 are the toolbar and free-word child bindings, and the
        // rest are view model flags registered in executeBindings. Each handler sets its one bit
        // on field id 0, the all-properties change, and ignores other ids.
        switch (localFieldId) {
            case 0:
                return onChangeVgTabLayout((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsEmptyLanraZo((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsLandscape((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsSheetExpanded((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsToolbarVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIsCardMode((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelIsCardModeForAddButtons((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeVgFenmeTia((MyFolderListBinding) object, fieldId);
            case 8:
                return onChangeViewModelIsSearching((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVgTabLayout(final ToolbarBinding VgTabLayout, final int fieldId) {
        // Bits 0x1 and 0x80 from the child bindings fall in no group mask, so such a change only
        // starts a pass that ends by running the children's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyLanraZo(final ObservableBoolean ViewModelIsEmptyLanraZo, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLandscape(final ObservableBoolean ViewModelIsLandscape, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSheetExpanded(final ObservableBoolean ViewModelIsSheetExpanded, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsToolbarVisible(final ObservableBoolean ViewModelIsToolbarVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCardMode(final ObservableBoolean ViewModelIsCardMode, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * A second slot for the card mode flag gives the add buttons their own bit, 0x40, separate
     * from the 0x20 used by the list and pager views.
     */
    private boolean onChangeViewModelIsCardModeForAddButtons(final ObservableBoolean ViewModelIsCardMode, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVgFenmeTia(final MyFolderListBinding VgFenmeTia, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSearching(final ObservableBoolean ViewModelIsSearching, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
        this.tabLayout.setLifecycleOwner(lifecycleOwner);
        this.progressOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(final View view, final int sourceId) {
        // sourceId comes from the ClickListener built in the constructor. Ids 3 and 5 both lead to
        // onClickAdd, and a null view model makes any click do nothing.
        switch (sourceId) {
            case 1: {
                ToolbarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNavigationClick();
                }
                break;
            }
            case 2: {
                MyFolderListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowList();
                }
                break;
            }
            case 3: {
                MyFolderListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickAdd();
                }
                break;
            }
            case 4: {
                MyFolderListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowCard();
                }
                break;
            }
            case 5: {
                MyFolderListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickAdd();
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(@Nullable final MyFolderListViewModel Model) {
        // Only the field and bit 0x200 change here. 0x200 lies in every group mask, so the next
        // pass rereads the flags and points their slots at the new model's observables.
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed under the lock; the local dirtyFlags then gains derived bits
        // that never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFolderListViewModel viewModel = this.viewModel;
        boolean viewModelIsEmptyLanraZoValue;
        int viewModelShowAnim;
        int viewModelHideAnim;
        boolean viewModelIsSheetExpandedValue;
        MyFolderListCardAdapter viewModelCardAdapter;
        MyFolderListItemAdapter viewModelAdapter;
        boolean navigationIconVisible;
        boolean viewModelIsCardModeValue;
        boolean notCardMode;
        boolean addButtonsNotCardMode;
        boolean viewModelIsSearchingValue;

        // 0x77e leaves out 0x1 and 0x80, so a pass started only by a child binding skips every
        // view model read and leaves all values at their defaults.
        if ((dirtyFlags & 0x77eL) != 0) {
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableBoolean viewModelIsEmptyLanraZo = null;
                if (viewModel != null) {
                    viewModelIsEmptyLanraZo = viewModel.isEmptyLanraZo();
                }
                // updateRegistration points slot 1 at the current observable so later changes set
                // 0x2; a null argument leaves the slot unregistered.
                updateRegistration(1, viewModelIsEmptyLanraZo);
                if (viewModelIsEmptyLanraZo != null) {
                    viewModelIsEmptyLanraZoValue = viewModelIsEmptyLanraZo.get();
                } else {
                    viewModelIsEmptyLanraZoValue = false;
                }
            } else {
                viewModelIsEmptyLanraZoValue = false;
            }
            // The sheet group runs on a new model, an invalidate, a landscape change or a sheet
            // change. Its outcome becomes derived bit 0x4000 when the sheet is expanded or 0x2000
            // when it is not.
            long sheetDirtyFlags = dirtyFlags & 0x60cL;
            if (sheetDirtyFlags != 0) {
                ObservableBoolean viewModelIsSheetExpanded = null;
                if (viewModel != null) {
                    viewModelShowAnim = viewModel.getShowAnim();
                    viewModelIsSheetExpanded = viewModel.isSheetExpanded();
                    viewModelHideAnim = viewModel.getHideAnim();
                } else {
                    viewModelShowAnim = 0;
                    viewModelHideAnim = 0;
                }
                updateRegistration(3, viewModelIsSheetExpanded);
                if (viewModelIsSheetExpanded != null) {
                    viewModelIsSheetExpandedValue = viewModelIsSheetExpanded.get();
                } else {
                    viewModelIsSheetExpandedValue = false;
                }
                if (sheetDirtyFlags != 0) {
                    dirtyFlags |= viewModelIsSheetExpandedValue ? 0x4000L : 0x2000L;
                }
            } else {
                viewModelIsSheetExpandedValue = false;
                viewModelShowAnim = 0;
                viewModelHideAnim = 0;
            }
            // Adapters are fetched only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelCardAdapter = viewModel.getCardAdapter();
                viewModelAdapter = viewModel.getAdapter();
            } else {
                viewModelCardAdapter = null;
                viewModelAdapter = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelToolbarVisible = null;
                if (viewModel != null) {
                    viewModelToolbarVisible = viewModel.getToolbarVisible();
                }
                updateRegistration(4, viewModelToolbarVisible);
                // The navigation icon shows when the toolbar is hidden. A missing observable
                // counts as false, so with no toolbarVisible value the icon is visible.
                navigationIconVisible = !(viewModelToolbarVisible != null ? viewModelToolbarVisible.get() : false);
            } else {
                navigationIconVisible = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean viewModelIsCardMode = null;
                if (viewModel != null) {
                    viewModelIsCardMode = viewModel.isCardMode();
                }
                updateRegistration(5, viewModelIsCardMode);
                if (viewModelIsCardMode != null) {
                    viewModelIsCardModeValue = viewModelIsCardMode.get();
                } else {
                    viewModelIsCardModeValue = false;
                }
                notCardMode = !viewModelIsCardModeValue;
            } else {
                viewModelIsCardModeValue = false;
                notCardMode = false;
            }
            // The add-button group runs on a card mode or landscape change. Outside card mode it
            // adds 0x11000, and in card mode it adds 0x8800. Only 0x10000 and 0x1000 are in the
            // landscape mask 0x15000, so card mode skips the orientation read unless the sheet bit
            // 0x4000 asks for it.
            long addButtonsDirtyFlags = dirtyFlags & 0x644L;
            if (addButtonsDirtyFlags != 0) {
                ObservableBoolean viewModelIsCardMode = null;
                if (viewModel != null) {
                    viewModelIsCardMode = viewModel.isCardMode();
                }
                updateRegistration(6, viewModelIsCardMode);
                boolean cardModeValue;
                if (viewModelIsCardMode != null) {
                    cardModeValue = viewModelIsCardMode.get();
                } else {
                    cardModeValue = false;
                }
                addButtonsNotCardMode = !cardModeValue;
                if (addButtonsDirtyFlags != 0) {
                    dirtyFlags |= !cardModeValue ? 0x11000L : 0x8800L;
                }
            } else {
                addButtonsNotCardMode = false;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean viewModelIsSearching = null;
                if (viewModel != null) {
                    viewModelIsSearching = viewModel.isSearching();
                }
                updateRegistration(8, viewModelIsSearching);
                if (viewModelIsSearching != null) {
                    viewModelIsSearchingValue = viewModelIsSearching.get();
                } else {
                    viewModelIsSearchingValue = false;
                }
            } else {
                viewModelIsSearchingValue = false;
            }
        } else {
            viewModelIsEmptyLanraZoValue = false;
            viewModelIsSheetExpandedValue = false;
            navigationIconVisible = false;
            viewModelIsCardModeValue = false;
            notCardMode = false;
            viewModelIsSearchingValue = false;
            addButtonsNotCardMode = false;
            viewModelShowAnim = 0;
            viewModelHideAnim = 0;
            viewModelCardAdapter = null;
            viewModelAdapter = null;
        }
        boolean viewModelIsLandscapeValue;
        boolean notLandscape;
        // Orientation is read only when a derived bit needs it: 0x1000 or 0x10000 from the
        // add-button group, or 0x4000 from an expanded sheet. notLandscape is kept only for
        // 0x5000.
        if ((dirtyFlags & 0x15000L) != 0) {
            ObservableBoolean viewModelIsLandscape = viewModel != null ? viewModel.isLandscape() : null;
            updateRegistration(2, viewModelIsLandscape);
            if (viewModelIsLandscape != null) {
                viewModelIsLandscapeValue = viewModelIsLandscape.get();
            } else {
                viewModelIsLandscapeValue = false;
            }
            if ((dirtyFlags & 0x5000L) != 0) {
                notLandscape = !viewModelIsLandscapeValue;
            } else {
                notLandscape = false;
            }
        } else {
            viewModelIsLandscapeValue = false;
            notLandscape = false;
        }
        // Outside card mode, the add button shows in portrait and the secondary add button in landscape.
        long addButtonsDirtyFlags = dirtyFlags & 0x644L;
        // Example: outside card mode in portrait, addButtonsNotCardMode is true, landscape is
        // false and notLandscape is true, so the add button shows and the secondary one stays
        // hidden. Landscape swaps them, and in card mode both are false. This step must read
        // notLandscape before it is reused below.
        boolean addButtonVisible;
        if (addButtonsDirtyFlags != 0) {
            addButtonVisible = addButtonsNotCardMode ? notLandscape : false;
            if (!addButtonsNotCardMode) {
                viewModelIsLandscapeValue = false;
            }
        } else {
            viewModelIsLandscapeValue = false;
            addButtonVisible = false;
        }
        // The show-card button is visible only while the sheet is expanded in portrait.
        long sheetDirtyFlags = dirtyFlags & 0x60cL;
        // notLandscape is reused for the show-card button and forced false unless the sheet group
        // ran with the sheet expanded. Expanded in portrait gives true; collapsed gives false
        // whatever the orientation.
        if (sheetDirtyFlags == 0 || !viewModelIsSheetExpandedValue) {
            notLandscape = false;
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The list and card adapters and both child view models follow the model only when it
            // is replaced or fully invalidated.
            RecyclerViewExtensions.setAdapterSafe(this.recyclerView, viewModelAdapter);
            this.includedLayout.setViewModel(viewModel);
            this.viewPager.setAdapter(viewModelCardAdapter);
            this.tabLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The overlay's loading state follows isSearching, and is false when the model or
            // observable is missing.
            progressOverlay.setLoading(viewModelIsSearchingValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // One-time setup on bit 0x400: click listeners, the FAB style and the pager setup are
            // applied on the first pass and after any invalidateAll.
            this.navigationIcon.setOnClickListener(this.navigationClickListener);
            this.addButton.setOnClickListener(this.addButtonClickListener);
            FloatingActionButtonStyle.applyLowFilledStyle(this.addButton, false, false);
            this.listModeLayout.setOnClickListener(this.showListClickListener);
            this.secondaryAddButton.setOnClickListener(this.addFabClickListener);
            FloatingActionButtonStyle.applyLowFilledStyle(this.secondaryAddButton, false, false);
            this.showCardButton.setOnClickListener(this.showCardClickListener);
            ViewPagerSetup.setupPager(this.viewPager);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewBindings.setVisible(this.navigationIcon, navigationIconVisible);
        }
        if (addButtonsDirtyFlags != 0) {
            ViewBindings.setVisible(this.addButton, addButtonVisible);
            ViewBindings.setVisible(this.secondaryAddButton, viewModelIsLandscapeValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Card mode shows the list-mode button and the pager and hides the coordinator layout;
            // outside card mode the reverse holds.
            ViewBindings.setVisible(this.listModeLayout, viewModelIsCardModeValue);
            ViewBindings.setVisible(this.coordinatorLayout, notCardMode);
            ViewBindings.setVisible(this.viewPager, viewModelIsCardModeValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindings.setVisible(this.emptyLanraZoLayout, viewModelIsEmptyLanraZoValue);
        }
        if (sheetDirtyFlags != 0) {
            // The show-card button's visibility change uses the model's show and hide animation
            // values, both 0 when there is no model.
            ViewBindings.setVisibilityAnimated(this.showCardButton, viewModelShowAnim, viewModelHideAnim, notLandscape);
        }
        // The children run after this binding has handed them their view models, so they bind the
        // values set above.
        executeBindingsOn(this.includedLayout);
        executeBindingsOn(this.tabLayout);
        executeBindingsOn(this.progressOverlay);
    }

}
