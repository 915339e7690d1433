/*
 * Binds a dialog where the user picks a folder type, NORMAL or EX, from two rows built from the
 * same included item layout, under an included dialog toolbar. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, pushes only the affected values into the three included bindings, and then runs their
 * pending bindings. Row clicks return through onClick with the listener id and are forwarded to
 * the view model as the matching type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.myfolder.MyFolderType;
import com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialogViewModel;

import app.callback.ClickListener;

public final class MyFolderSelectTypeDialogBinding extends MyFolderSelectTypeBinding implements ClickListener.ClickHandler {

    /**
     * The root at index 0 includes three layouts: the toolbar becomes binding index 1, the normal
     * row index 2 and the EX row index 3. The constructor's casts rely on this order.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        String[] layoutNames = {"widget_dialog_toolbar", "item_select_folder_type", "item_select_folder_type"};
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            layoutNames,
            new int[] {1, 2, 3},
            new int[] {R.layout.widget_dialog_toolbar, R.layout.item_select_folder_type, R.layout.item_select_folder_type});
    }

    // views
    public final MyFolderItemBinding2 exTypeBinding;
    public final MyFolderItemBinding2 normalTypeBinding;
    public final DialogToolbarBinding folderTypeBinding;
    public final ClickListener exTypeClickListener;
    public final ClickListener normalTypeClickListener;

    public long dirtyFlags;

    public MyFolderSelectTypeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a four-entry array, holding the root plus
        // the three included bindings, which the private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private MyFolderSelectTypeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.dirtyFlags = -1L;
        // Each included binding found is registered as contained, so its rebinds are driven by
        // this binding; a missing include skips registration.
        this.exTypeBinding = (MyFolderItemBinding2) bindings[3];
        if (this.exTypeBinding != null) {
            setContainedBinding(this.exTypeBinding);
        }
        this.normalTypeBinding = (MyFolderItemBinding2) bindings[2];
        if (this.normalTypeBinding != null) {
            setContainedBinding(this.normalTypeBinding);
        }
        this.folderTypeBinding = (DialogToolbarBinding) bindings[1];
        if (this.folderTypeBinding != null) {
            setContainedBinding(this.folderTypeBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.exTypeClickListener = new ClickListener(this, 2);
        this.normalTypeClickListener = new ClickListener(this, 1);
        // invalidateAll replaces the -1 set above with the single full-rebind bit 0x8, so the
        // first pass sets the title, the listeners and the row types.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the same lock the setters use; after that, each included
            // binding is asked in turn, so pending work in any of them counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (folderTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (normalTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (exTypeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (0x8, 0x9, 0xa, 0xc) contains 0x8, so the next
            // pass runs all blocks.
            dirtyFlags = 8;
        }
        folderTypeBinding.invalidateAll();
        normalTypeBinding.invalidateAll();
        exTypeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so all updates arrive through the three setters.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings observe LiveData against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        folderTypeBinding.setLifecycleOwner(lifecycleOwner);
        normalTypeBinding.setLifecycleOwner(lifecycleOwner);
        exTypeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setFolderType(MyFolderType folderType) {
        this.mFolderType = folderType;
        synchronized (this) {
            // Bit 0x1 feeds the rows' enabled state through mask 0x9.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        requestRebind();
    }

    @Override
    public final void setViewModel(MyFolderSelectTypeDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 reaches only the toolbar, through mask 0xa; the rows read the view model at
            // click time instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setOriginalFolderType(MyFolderType originalFolderType) {
        this.mOriginalFolderType = originalFolderType;
        synchronized (this) {
            // Bit 0x4 feeds the rows' selected state through mask 0xc.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(308);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // fresh bits and schedules another rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysazo.local.bike.data.myfolder.MyFolderType folderType = this.mFolderType;
        boolean folderTypeNORMAL = false;
        com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialogViewModel viewModel = this.mViewModel;
        boolean folderTypeEX = false;
        boolean originalFolderTypeNotEX = false;
        com.sysazo.local.bike.data.myfolder.MyFolderType originalFolderType = this.mOriginalFolderType;
        boolean originalFolderTypeNotNORMAL = false;

        // The enum is compared by identity; a null folderType makes both results false, so both
        // rows become disabled.
        if ((dirtyFlags & 0x9L) != 0) {


                    // read folderType == com.sysazo.local.bike.data.myfolder.MyFolderType.NORMAL
                    folderTypeNORMAL = (folderType) == (com.sysazo.local.bike.data.myfolder.MyFolderType.NORMAL);
                    // read folderType == com.sysazo.local.bike.data.myfolder.MyFolderType.EX
                    folderTypeEX = (folderType) == (com.sysazo.local.bike.data.myfolder.MyFolderType.EX);
        }
        // Example: originalFolderType EX gives originalFolderTypeNotNORMAL true and
        // originalFolderTypeNotEX false; a null original makes both true.
        if ((dirtyFlags & 0xcL) != 0) {


                    // read originalFolderType != com.sysazo.local.bike.data.myfolder.MyFolderType.NORMAL
                    originalFolderTypeNotNORMAL = (originalFolderType) != (com.sysazo.local.bike.data.myfolder.MyFolderType.NORMAL);
                    // read originalFolderType != com.sysazo.local.bike.data.myfolder.MyFolderType.EX
                    originalFolderTypeNotEX = (originalFolderType) != (com.sysazo.local.bike.data.myfolder.MyFolderType.EX);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.folderTypeBinding.setTitle(getRoot().getResources().getString(R.string.my_folder_type_select_title));
            this.normalTypeBinding.setClickListener(normalTypeClickListener);
            this.normalTypeBinding.setType(com.sysazo.local.bike.data.myfolder.MyFolderType.NORMAL);
            this.exTypeBinding.setClickListener(exTypeClickListener);
            this.exTypeBinding.setType(com.sysazo.local.bike.data.myfolder.MyFolderType.EX);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.folderTypeBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The normal row is marked selected whenever the original type is anything other than
            // NORMAL, and the EX row likewise for EX.
            this.normalTypeBinding.setIsSelected(originalFolderTypeNotNORMAL);
            this.exTypeBinding.setIsSelected(originalFolderTypeNotEX);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.normalTypeBinding.setIsEnabled(folderTypeNORMAL);
            this.exTypeBinding.setIsEnabled(folderTypeEX);
        }
        // The included bindings are flushed in the same pass, so the values set on them above
        // appear at once.
        executeBindingsOn(this.folderTypeBinding);
        executeBindingsOn(this.normalTypeBinding);
        executeBindingsOn(this.exTypeBinding);
    }
    @Override
    public final void onClick(android.view.View view, int id) {
        switch (id) {
        case 1: {
            // With no view model set, the click is dropped. Case 1 comes from
            // normalTypeClickListener and reports NORMAL, while case 2 reports EX.
            com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialogViewModel viewModel = this.mViewModel;
            com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialogViewModel viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel_.onClickType(com.sysazo.local.bike.data.myfolder.MyFolderType.NORMAL);
            }
            break;
        }
        case 2: {
            com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialogViewModel viewModel = this.mViewModel;
            com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialogViewModel viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel_.onClickType(com.sysazo.local.bike.data.myfolder.MyFolderType.EX);
            }
            break;
        }
        }
    }
}
