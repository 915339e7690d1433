/*
 * Abstract binding holder for a layout with an ImageButton and a RecyclerView, exposing a MapMenu
 * view model. It registers no observable slots (the 0 passed to ViewDataBinding) and leaves
 * setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.MapMenu;

public abstract class SpotListBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final ImageButton button;

  public final RecyclerView list;

  public MapMenu viewModel;

  public SpotListBinding2(DataBindingComponent _bindingComponent, View _root, ImageButton button, RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.list = list;
  }

  public abstract void setViewModel(MapMenu viewModel);

}
