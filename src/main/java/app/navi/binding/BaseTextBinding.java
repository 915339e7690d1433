/*
 * Abstract data binding for a card with five text views, an ImageView and a nested
 * ClickableImageBindingBase. The m-prefixed fields hold the values bound to the card, and a
 * concrete subclass implements the seven setters that feed them.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_ID;

  public final TextView primaryView;

  public final TextView secondaryView;

  public final TextView tertiaryView;

  public final TextView quaternaryView;

  public final TextView quinaryView;

  public final ImageView iconView;

  public final ClickableImageBindingBase childHolder;

  /**
   * Boxed Integer, so unlike the int resource ids below it can be null.
   */
  public Integer mCountValue;

  public String mDetailText;

  /**
   * mIconResId and mColorResId are primitive ints, so an unset value reads as 0 rather than null.
   */
  public int mIconResId;

  public String mTitleText;

  public String mSubtitleText;

  public String mFooterText;

  public int mColorResId;

  static {
    DEFAULT_ID = 0;
  }

  public BaseTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextView primaryView, TextView secondaryView, TextView tertiaryView,
      TextView quaternaryView, TextView quinaryView, ImageView iconView,
      ClickableImageBindingBase childHolder) {
    // Reserves one observable local field slot for the subclass.
    super(bindingComponent, root, 1);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.quinaryView = quinaryView;
    this.iconView = iconView;
    this.childHolder = childHolder;
  }

  /**
   * Inflates item_card_gas_stand.xml, whose generated binding is this class (the portrait form
   * gives QuickRouteSearchBinding and the landscape form GasStandPriceBinding).
   */
  public static BaseTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The generic result of DataBindingUtil.inflate is cast to BaseTextBinding at this call, so a
    // layout whose binding is a different class throws ClassCastException here; attachToRoot
    // decides whether the inflated card is added to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_card_gas_stand, root, attachToRoot);
  }

  public abstract void setDetailText(String detailText);

  public abstract void setCountValue(Integer countValue);

  public abstract void setIconResId(int iconResId);

  public abstract void setTitleText(String titleText);

  public abstract void setColorResId(int colorResId);

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setFooterText(String footerText);
}
