/*
 * Toggles an ImageView in a title row from a boolean enabled value, while the title TextView is
 * located by its id. setEnabled marks bit 0x1 and invalidateAll marks 0x2. executeBindings swaps
 * out the bits under the lock and, when either bit is set, passes enabled to
 * ViewBindings.setVisibleIfNotNull for the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;
import app.ui.binding.ViewBindings;

public final class SearchListTitleBinding extends BooleanFieldBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.search_list_title maps to slot 2, so mapBindings finds that view by its id.
    sViewsWithIds.put(R.id.search_list_title, 2);
  }

  public final ImageView imageView;

  public long dirtyFlags;

  public SearchListTitleBinding(final DataBindingComponent bindingComponent, final View root) {
    super(root, 0, bindingComponent);
    this.dirtyFlags = -1L;
    final Object[] bindings = mapBindings(
        bindingComponent, root, 3, null, sViewsWithIds);
    final TextView searchListTitle = (TextView) bindings[2];
    final ConstraintLayout viewRoot = (ConstraintLayout) bindings[0];
    viewRoot.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    if (152 == variableId) {
      // Unboxing a null variable throws NullPointerException.
      setEnabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEnabled(final boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      // The flag change sits under the lock so it cannot interleave with executeBindings taking
      // and clearing the bits.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final boolean enabled = this.enabled;
    // Mask 0x3 means that either a new enabled value or a full invalidation refreshes the image.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setVisibleIfNotNull(this.imageView, enabled);
    }
  }
}
