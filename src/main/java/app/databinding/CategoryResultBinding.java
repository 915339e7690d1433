package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel;

import ui.binding.BaseBinding;
import ui.binding.PanelBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the category result screen. It holds the layout's views and included bindings, plus two
 * nullable bound variables: viewModel and rootModel.
 */
public abstract class CategoryResultBinding extends ViewDataBinding {
  public final static int EnableTrue;

  static {
    EnableTrue = 0;
  }

  @Nullable
  public CategoryResultViewModel viewModel;

  @Nullable
  public RootViewModel rootModel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CategoryGasStationFilterBinding gasStationFilter;

  @NonNull
  public final OthersFilterChipBinding othersFilter;

  @NonNull
  public final ParkingFilterChipsBinding parkingFilter;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Space space;

  @NonNull
  public final View anchorView;

  @NonNull
  public final PanelBinding gasStationFilterBinding;

  @NonNull
  public final PanelBinding othersFilterBinding;

  @NonNull
  public final BaseBinding baseBinding;

  @NonNull
  public final CategoryResultContentBinding contentBinding;

  public CategoryResultBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container,
      final CategoryGasStationFilterBinding gasStationFilter, final OthersFilterChipBinding othersFilter,
      final ParkingFilterChipsBinding parkingFilter, final ConstraintLayout constraintLayout,
      final RecyclerView recyclerView, final ViewPager2 viewPager, final Space space, final View anchorView,
      final PanelBinding gasStationFilterBinding, final PanelBinding othersFilterBinding,
      final BaseBinding baseBinding, final CategoryResultContentBinding contentBinding) {
    // Passes 18 as the local field count. Every local field index a concrete subclass uses must
    // stay below it.
    super(bindingComponent, root, 18);
    this.container = container;
    this.gasStationFilter = gasStationFilter;
    this.othersFilter = othersFilter;
    this.parkingFilter = parkingFilter;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.space = space;
    this.anchorView = anchorView;
    this.gasStationFilterBinding = gasStationFilterBinding;
    this.othersFilterBinding = othersFilterBinding;
    this.baseBinding = baseBinding;
    this.contentBinding = contentBinding;
  }

  /**
   * Bind {@link #rootModel}
   */
  public abstract void setRootModel(@Nullable final RootViewModel rootModel);

  /**
   * Bind {@link #viewModel}
   */
  public abstract void setResultViewModel(@Nullable final CategoryResultViewModel resultViewModel);
}
