/*
 * Abstract binding with three bound variables (title, description and a badge count) and no view
 * fields. Setters are abstract and getters return the stored fields; the caller supplies the
 * number of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeRowBinding extends ViewDataBinding {
  public String mTitle;

  public String mDescription;

  /**
   * Boxed Integer, so the count may be null as well as zero.
   */
  public Integer mBadgeCount;

  public BadgeRowBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(String description);

  public String getDescription() {
    return mDescription;
  }

  public abstract void setBadgeCount(Integer badgeCount);

  public Integer getBadgeCount() {
    return mBadgeCount;
  }
}
