/*
 * Declares the binding for the fragment_category_result layout. It holds final references to its
 * plain views and to the bindings of the filter rows, buttons and toolbar it includes, plus two
 * nullable variables, viewModel and rootModel. Subclasses implement the setters for those
 * variables; this class only wires the constructor and exposes inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel;

import ui.binding.BaseBinding;
import ui.binding.WidgetFabCurrentBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryResultBinding extends ViewDataBinding {
  public final static int EnableTrue;

  static {
    EnableTrue = 0;
  }

  /**
   * Returned by getResultViewModel; it stays null until a subclass stores a value.
   */
  @Nullable
  public CategoryResultViewModel viewModel;

  @Nullable
  public RootViewModel rootModel;

  @NonNull
  public final LinearLayout container;

  /**
   * The included layout bindings arrive already created, so this class never inflates them itself.
   */
  @NonNull
  public final CategoryGasStationFilterBinding filterGasStation;

  @NonNull
  public final OthersFilterChipBinding filterOthers;

  @NonNull
  public final ParkingFilterChipsBinding filterParking;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final RecyclerView categoryResultList;

  @NonNull
  public final ViewPager2 categoryResultListViewPager;

  @NonNull
  public final Space toolbarSpace;

  @NonNull
  public final View anchorView;

  @NonNull
  public final WidgetFabCurrentBinding fabRecenter;

  @NonNull
  public final WidgetFabCurrentBinding fab;

  @NonNull
  public final BaseBinding searchHereButton;

  @NonNull
  public final ToolbarBinding toolbar;

  public CategoryResultBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container,
      final CategoryGasStationFilterBinding filterGasStation, final OthersFilterChipBinding filterOthers,
      final ParkingFilterChipsBinding filterParking, final ConstraintLayout loadingContainer,
      final RecyclerView categoryResultList, final ViewPager2 categoryResultListViewPager, final Space toolbarSpace, final View anchorView,
      final WidgetFabCurrentBinding fabRecenter, final WidgetFabCurrentBinding fab,
      final BaseBinding searchHereButton, final ToolbarBinding toolbar) {
    // 18 is the number of observable slots a subclass may register through updateRegistration.
    super(bindingComponent, root, 18);
    this.container = container;
    this.filterGasStation = filterGasStation;
    this.filterOthers = filterOthers;
    this.filterParking = filterParking;
    this.loadingContainer = loadingContainer;
    this.categoryResultList = categoryResultList;
    this.categoryResultListViewPager = categoryResultListViewPager;
    this.toolbarSpace = toolbarSpace;
    this.anchorView = anchorView;
    this.fabRecenter = fabRecenter;
    this.fab = fab;
    this.searchHereButton = searchHereButton;
    this.toolbar = toolbar;
  }

  /**
   * Bind {@link #rootModel}
   */
  public abstract void setRootModel(@Nullable final RootViewModel rootModel);

  /**
   * Bind {@link #viewModel}
   */
  public abstract void setResultViewModel(@Nullable final CategoryResultViewModel resultViewModel);

  /**
   * Returns the field as last stored, or null before any view model is bound.
   */
  @Nullable
  public CategoryResultViewModel getResultViewModel() {
    return viewModel;
  }

  @NonNull
  public static CategoryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the data-binding runtime without a DataBindingComponent; root and
    // attachToRoot follow LayoutInflater's rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_result, root, attachToRoot, null);
  }
}
