package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import j5.f_2;
import j5.s_2;

/**
 * A card view and its title, with no bindable variables and zero local fields.
 */
public abstract class CardBinding extends s_2 {
  public final CardView cardView;

  public final TextView titleView;

  public CardBinding(f_2 _bindingComponent, View _root, CardView cardView, TextView titleView) {
    super(_root, 0, _bindingComponent);
    this.cardView = cardView;
    this.titleView = titleView;
  }
}
