/*
 * Abstract binding for a stats row with five bound variables: label, subtitle, rating, count and
 * position. Each is set through an abstract setter and returned unchanged by its getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {
  public String mLabel;

  public String mSubtitle;

  /**
   * Boxed Float, so a missing rating can be null rather than 0.
   */
  public Float mRating;

  public Integer mCount;

  /**
   * Boxed Integer; null is possible and differs from position 0.
   */
  public Integer mPosition;

  public StatsRowBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    // The caller decides how many observed local fields the base reserves.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
  }

  public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setRating(Float rating);

  public Float getRating() {
    return mRating;
  }

  public abstract void setCount(Integer count);

  public Integer getCount() {
    return mCount;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }
}
