/*
 * Abstract binding for a page indicator with two int variables, the item count and the selected
 * index, set through abstract setters and returned by getters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PageIndicatorBinding extends ViewDataBinding {
  /**
   * Primitive ints default to 0, so a fresh binding reports 0 items and index 0 before any setter
   * runs.
   */
  public int mItemCount;

  public int mSelectedIndex;

  public PageIndicatorBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemCount(int itemCount);

  public int getItemCount() {
    return mItemCount;
  }

  public abstract void setSelectedIndex(int selectedIndex);

  public int getSelectedIndex() {
    return mSelectedIndex;
  }
}
