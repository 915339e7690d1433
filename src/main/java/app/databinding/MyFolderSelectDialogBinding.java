/*
 * Holds the folder selection dialog's divider, folder RecyclerView and empty-state text as final
 * fields, and the view model in mViewModel; a subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialogViewModel;

public abstract class MyFolderSelectDialogBinding extends androidx.databinding.ViewDataBinding {
    public MyFolderSelectDialogViewModel mViewModel;
    public final View divider;
    public final RecyclerView folderList;
    public final TextView emptyText;

    public MyFolderSelectDialogBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
            , View divider, RecyclerView folderList, TextView emptyText) {
        // The base class reserves one local field id for a watched observable.
        super(_bindingComponent, _root, 1);
        this.divider = divider;
        this.folderList = folderList;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(MyFolderSelectDialogViewModel viewModel);

    public MyFolderSelectDialogViewModel getViewModel() {
        return mViewModel;
    }
}
