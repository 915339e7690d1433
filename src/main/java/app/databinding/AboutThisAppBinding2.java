/*
 * Binds the about screen's views to an AboutThisAppViewModel. Branch name and version strings go
 * into text views, a debug flag controls the title's visibility and whether the icon is clickable,
 * and an included toolbar binding receives the same view model. Setters and observable-change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and redraws just the views whose mask matches. Each
 * observable read during a pass is re-registered under a local field id, which is the id
 * onFieldChange switches on, and clicks come back through onClick and onItemLongClick to the view
 * model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickListener;
import ui.listener.IndexedLongClickListener;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppViewModel;

public final class AboutThisAppBinding2 extends AboutThisAppBinding implements IndexedLongClickListener.LongClickHandler, ClickListener.ClickHandler {

    /**
     * Eight binding slots are filled by mapBindings. Slot 0 is the root ConstraintLayout, and
     * slots 1 to 5 become the fields passed to the superclass.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayoutNames = {"toolbar"};
        // Slot 5 must match the ToolbarBinding cast of bindings[5] in the constructor. The array
        // length of 8 covers slots 0 to 7.
        sIncludes.setIncludes(0, includedLayoutNames, new int[]{5}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_this_app_copyright_1, 6);
        sViewsWithIds.put(R.id.about_this_app_copyright_2, 7);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x40.
     * The bits are 0x1 toolbar binding, 0x2 branchName, 0x4 verCode, 0x8 isDebug, 0x10 verName,
     * 0x20 view model replaced and 0x40 full rebind. Every read and write of this field is made
     * while holding the lock on this.
     */
    public long dirtyFlags = -1L;
    public final IndexedLongClickListener longClickListener;
    public final ClickListener clickListener;

    public AboutThisAppBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings by
        // slot, which the private constructor then casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AboutThisAppBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view is which: 4 is title, 1 is icon, 3 is version, 2 is
        // legal and 5 is the included toolbar.
        super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2], (ToolbarBinding) bindings[5]);

        // The layout tags were only needed so mapBindings could locate these views, so they are
        // cleared once the fields hold the views.
        title.setTag(null);
        icon.setTag(null);
        version.setTag(null);
        legal.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // A contained binding routes its rebind requests through this binding, so the toolbar
        // redraws in this binding's passes.
        if (legalInfoBinding != null) {
            setContainedBinding(legalInfoBinding);
        }
        // Stores this binding on the root view so the library can get from the view back to its
        // binding.
        setRootTag(root);
        // listeners
        longClickListener = new IndexedLongClickListener(this, 2);
        clickListener = new ClickListener(this, 1);
        // This call must come after both listeners exist, because the pass it schedules installs
        // longClickListener on legal and clickListener on icon.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are read under the lock, and the toolbar child is asked
        // afterwards outside it, so pending work in either one counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (legalInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR. 0x40 alone is enough because every mask in
            // executeBindings includes it, so all views and the one-time listener setup are
            // redone.
            dirtyFlags = 0x40L;
        }
        // The toolbar child is invalidated too, so its own views are redrawn when
        // executeBindingsOn runs it at the end of the next pass.
        legalInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 4 match the updateRegistration calls in executeBindings, and 0 goes to the
        // toolbar handler. Any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarLegalInfoBinding((ToolbarBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelBranchName((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelVerCode((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsDebug((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelVerName((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbarLegalInfoBinding(
            ToolbarBinding ToolbarLegalInfoBinding, int
            fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit and returns true, which makes the
        // library schedule a rebind. Any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBranchName(
            androidx.databinding.ObservableField ViewModelBranchName, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVerCode(
            androidx.databinding.ObservableField ViewModelVerCode, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsDebug(
            ObservableBoolean ViewModelIsDebug, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVerName(
            androidx.databinding.ObservableField ViewModelVerName, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super applies the owner only to this binding, so the toolbar child must be given it as
        // well.
        super.setLifecycleOwner(lifecycleOwner);
        legalInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View callbackArg_0, int clickId) {
        final AboutThisAppViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickAppIcon();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 317 is the only variable id this binding accepts. For any other id nothing is stored and
        // false is returned.
        if (317 == variableId) {
            setViewModel((AboutThisAppViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AboutThisAppViewModel viewModel) {
        // Only the dirty bit is guarded by the lock. Bit 0x20 makes the next pass re-read all four
        // observables from the new model and hand the model to the toolbar.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Announces the same id that setVariable accepts, so observers of this binding see the new
        // view model.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int position) {
        // position is not used. The result is the view model's onLongClickVersion answer, or false
        // when no view model is set.
        final AboutThisAppViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelOnLongClickVersion = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnLongClickVersion = viewModel.onLongClickVersion();
        }
        return viewModelOnLongClickVersion;
    }

    @Override
    public final void executeBindings() {
        // The snapshot and clear happen under the lock, so bits set while this pass runs are kept
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelBranchNameGet = null;
        java.lang.String viewModelVerCodeGet = null;
        boolean viewModelIsDebugGet = false;
        androidx.databinding.ObservableField viewModelVerName = null;
        androidx.databinding.ObservableField viewModelVerCode = null;
        androidx.databinding.ObservableField viewModelBranchName = null;
        java.lang.String viewModelVerNameGet = null;
        AboutThisAppViewModel viewModel = mViewModel;
        java.lang.String viewModelVerCodeLocalizeTemplate = null;
        java.lang.String viewModelVerName_processclass = null;
        ObservableBoolean viewModelIsDebug = null;

        // 0x7e covers bits 0x2 to 0x40, which are every cause for re-reading a view-model value. A
        // toolbar-only change (0x1) skips all reads.
        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x62 is branchName (0x2), a new view model (0x20) and full rebind (0x40) combined.
            // For example, if only branchName changed, dirtyFlags is 0x2, so only this block and
            // the title text update run, and verCode, isDebug and verName are not read.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.branchName
                    viewModelBranchName = viewModel.getBranchName();
                }

                // Registering under id 1 makes a later set on this field call onFieldChange(1,
                // ...). With a null view model, null is registered, which drops the listener on
                // the old field.
                updateRegistration(1, viewModelBranchName);

                if (viewModelBranchName != null) {
                    // read viewModel.branchName.get()
                    viewModelBranchNameGet = (String) viewModelBranchName.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verCode
                    viewModelVerCode = viewModel.getVerCode();
                }

                // Id 2 ties later verCode sets back to onChangeViewModelVerCode.
                updateRegistration(2, viewModelVerCode);

                if (viewModelVerCode != null) {
                    // read viewModel.verCode.get()
                    viewModelVerCodeGet = (String) viewModelVerCode.get();
                }

                // The version line is the about_this_app_ver_code resource formatted with the code
                // string, resolved through version's resources, and it is rebuilt whenever this
                // block runs.
                viewModelVerCodeLocalizeTemplate = version.getResources().
                        getString(
                                R.string.about_this_app_ver_code, viewModelVerCodeGet
                        );
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDebug
                    viewModelIsDebug = viewModel.isDebug();
                }

                updateRegistration(3, viewModelIsDebug);

                // If the observable is null, viewModelIsDebugGet stays false, so icon is made
                // non-clickable in the write below.
                if (viewModelIsDebug != null) {
                    viewModelIsDebugGet = viewModelIsDebug.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verName
                    viewModelVerName = viewModel.getVerName();
                }

                updateRegistration(4, viewModelVerName);

                if (viewModelVerName != null) {
                    // read viewModel.verName.get()
                    viewModelVerNameGet = (String) viewModelVerName.get();
                }

                // legal's text is the about_this_app_ver_name resource formatted with the version
                // name.
                viewModelVerName_processclass = legal.getResources().
                        getString(
                                R.string.about_this_app_ver_name,
                                viewModelVerNameGet
                        );
            }
        }
        // All writes happen after all reads, each under the same mask as its read. So a view is
        // touched only when its source bit, a new view model or a full rebind is set.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelBranchNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The one isDebug value drives both the title's visibility call and, through
            // setOnClick's clickable argument, whether icon accepts clicks.
            ViewBindings.setVisibleIfNotNull(this.title, viewModelIsDebugGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(
                    this.icon,
                    clickListener,
                    viewModelIsDebugGet
            );
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, viewModelVerCodeLocalizeTemplate);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legal, viewModelVerName_processclass);
        }
        // The long-click listener and the toolbar title are set only on a full rebind, because
        // neither depends on the view model.
        if ((dirtyFlags & 0x40L) != 0) {
            this.legal.setOnLongClickListener(longClickListener);

            ToolbarBindingAdapter.setTextFromResource(
                    getRoot(),
                    R.string.about_this_app_title,
                    legalInfoBinding
            );
        }
        // The toolbar child receives the view model only when it is replaced or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            legalInfoBinding.setViewModel(viewModel);
        }
        // Runs the toolbar child's own pending bindings inside this pass, after it has been given
        // the view model.
        executeBindingsOn(legalInfoBinding);
    }
}
