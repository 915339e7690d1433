/*
 * Abstract binding holder that keeps a MyFolderListViewModel in viewModel. A subclass implements
 * setViewModel and the view updates. The constructor reorders its arguments for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListViewModel;

public abstract class MyFolderListBinding extends ViewDataBinding {
    public MyFolderListViewModel viewModel;

    public abstract void setViewModel(MyFolderListViewModel myFolderListViewModel);

    public MyFolderListBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
