/*
 * Abstract binding for a drive screen layout. It holds its buttons, containers, text views and
 * three included bindings as final references set once by the constructor. Its three variables sit
 * in public fields read back by plain getters. The setters that store them and trigger rebinding
 * are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.fenvadex.route.FenvaDexHeaderViewModel;
import app.mapui.DefaultCopyrightViewModel;
import app.mapui.MapCopyrightViewModel;

/**
 * Abstract drive screen binding. The variable names differ from their types: mCategory holds a
 * FenvaDexHeaderViewModel, mSortType the MapCopyrightViewModel of the copyright include and
 * mSpotType the DefaultCopyrightViewModel of the VICS include.
 */
public abstract class DriveUiBinding extends androidx.databinding.ViewDataBinding {
  public final static int _localFieldCount = 0;

  public FenvaDexHeaderViewModel mCategory;

  public MapCopyrightViewModel mSortType;

  public DefaultCopyrightViewModel mSpotType;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Binding of an included layout; views inside it are reached through this binding rather than
   * through fields of this class.
   */
  @NonNull
  public final ViewModelBinding viewModelBinding;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView infoText;

  /**
   * Included layout binding, like viewModelBinding and simpleText.
   */
  @NonNull
  public final RouteInfoBinding itemBinding;

  @NonNull
  public final TextView routeInfo;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SimpleTextBinding2 simpleText;

  /**
   * Arguments are assigned by position, and several TextView and LinearLayout parameters sit next
   * to each other. A swapped pair still compiles but binds the wrong views.
   */
  public DriveUiBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, ImageButton backButton,
      ConstraintLayout bottomLayout, ViewModelBinding viewModelBinding, LinearLayout infoLayout,
      TextView categoryIcon, TextView categoryName, TextView emptyMessage, TextView infoText,
      RouteInfoBinding itemBinding, TextView routeInfo, TextView detailText,
      LinearLayout textLayout, TextView titleText, SimpleTextBinding2 simpleText) {
    // Passes 8 as the local field count, so a subclass may register observables under ids 0
    // through 7.
    super(_bindingComponent, _root, 8);
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.viewModelBinding = viewModelBinding;
    this.infoLayout = infoLayout;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.emptyMessage = emptyMessage;
    this.infoText = infoText;
    this.itemBinding = itemBinding;
    this.routeInfo = routeInfo;
    this.detailText = detailText;
    this.textLayout = textLayout;
    this.titleText = titleText;
    this.simpleText = simpleText;
  }

  public abstract void setCategory(@Nullable FenvaDexHeaderViewModel category);

  /**
   * Returns whatever a concrete setter stored, or null if none has.
   */
  public FenvaDexHeaderViewModel getCategory() {
    return mCategory;
  }

  public abstract void setSortType(@Nullable MapCopyrightViewModel sortType);

  public MapCopyrightViewModel getSortType() {
    return mSortType;
  }

  public abstract void setSpotType(@Nullable DefaultCopyrightViewModel spotType);

  public DefaultCopyrightViewModel getSpotType() {
    return mSpotType;
  }
}
