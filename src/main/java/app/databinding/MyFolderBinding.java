/*
 * Abstract data-binding holder for a screen made of an included toolbar binding, a TabLayout above
 * a ViewPager2 and a ProgressBar. The constructor only stores the views it is given, and a
 * concrete subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

public abstract class MyFolderBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final app.databinding.ToolbarBinding toolbarBinding;

  public com.sysazo.local.bike.presentation.lanrazo.top.MyFolderViewModel mViewModel;

  /** The pages' spot-list view model that the my-folder fragment hands over; the layout binds nothing of it. */
  public com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel myFolderViewModel;

  public MyFolderBinding(final androidx.databinding.DataBindingComponent _bindingComponent,
      @androidx.annotation.NonNull final android.view.View _root,
      @androidx.annotation.NonNull final android.widget.ProgressBar progressBar,
      @androidx.annotation.NonNull final androidx.viewpager2.widget.ViewPager2 pager,
      @androidx.annotation.NonNull final com.google.android.material.tabs.TabLayout tabLayout,
      @androidx.annotation.NonNull final app.databinding.ToolbarBinding toolbarBinding) {
    // The 3 tells ViewDataBinding how many observable slots a subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, 3);
    this.progressBar = progressBar;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The parameter is nullable, so an implementation must accept clearing the model as well as
   * setting one.
   */
  public abstract void setViewModel(
      @androidx.annotation.Nullable com.sysazo.local.bike.presentation.lanrazo.top.MyFolderViewModel viewModel);
}
