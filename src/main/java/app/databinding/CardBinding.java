/*
 * Abstract binding that exposes a CardView and its title TextView, with no bound variables and no
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView titleView;

  public CardBinding(DataBindingComponent _bindingComponent, View _root, CardView cardView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.titleView = titleView;
  }
}
