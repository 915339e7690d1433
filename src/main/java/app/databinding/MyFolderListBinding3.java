/*
 * Abstract base for a folder-list screen binding that keeps a layout, a recycler view, a plain
 * view, a ViewPager2, two included bindings and the MyFolderListViewModel. Subclasses map the
 * views, implement setViewModel and register observables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListViewModel;

public abstract class MyFolderListBinding3 extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout layout;

  public final MyFolderListBinding includedLayout;

  public final RecyclerView recyclerView;

  public final View rootView;

  public final ViewPager2 viewPager;

  public final ToolbarBinding tabLayout;

  public MyFolderListViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public MyFolderListBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout layout, RecyclerView recyclerView, View rootView,
      MyFolderListBinding includedLayout, ViewPager2 viewPager, ToolbarBinding tabLayout) {
    // Reserves nine observable slots for the subclass; includedLayout and tabLayout are bindings
    // of included layouts rather than views, and all arguments are stored as given.
    super(_bindingComponent, _root, 9);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(MyFolderListViewModel viewModel);
}
