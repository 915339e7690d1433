/*
 * Abstract data-binding base that exposes the menuList RecyclerView and an included layout's
 * ToolbarBinding as headerLayout, with a MyPageViewModel variable set through the subclass's
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.mypage.MyPageViewModel;

public abstract class MyPageBinding extends ViewDataBinding {
    public MyPageViewModel viewModel;
    public final RecyclerView menuList;
    public final ToolbarBinding headerLayout;

    public MyPageBinding(
        DataBindingComponent bindingComponent,
        View root,
        RecyclerView menuList,
        ToolbarBinding headerLayout
    ) {
        // Declares one observable local field to ViewDataBinding.
        super(bindingComponent, root, 1);
        this.menuList = menuList;
        this.headerLayout = headerLayout;
    }

    public abstract void setViewModel(
        MyPageViewModel viewModel
    );
}
