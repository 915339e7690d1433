/*
 * Binds an integer icon index into a TextView inside a LinearLayout, while the mic ImageView found
 * by its id is handed to the base class. The index setter marks bit 0x1 and invalidateAll marks
 * 0x2. executeBindings takes and clears those bits under the lock and calls setText with the index
 * whenever either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;

public final class MicTextBinding extends IconIndexBinding {
  /**
   * Maps R.id.ic_mic to binding slot 2, so mapBindings finds that view by its id rather than by a
   * binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_mic, 2);
  }

  public final TextView textView;

  public long dirtyFlags;

  public MicTextBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(
        bindingComponent, root, 3, null, sViewsWithIds));
  }

  // The mapped views are needed by the base constructor, so they are resolved first.
  private MicTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot 0 is the root LinearLayout, slot 1 the TextView and slot 2 the ImageView, matching the
    // count of 3 passed to mapBindings.
    super(bindingComponent, root, (ImageView) bindings[2]);
    this.dirtyFlags = -1L;
    final LinearLayout viewRoot = (LinearLayout) bindings[0];
    viewRoot.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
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
    if (98 == variableId) {
      // The cast unboxes an Integer, so a null variable throws NullPointerException.
      setIconIndex((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setIconIndex(final int iconIndex) {
    this.iconIndex = iconIndex;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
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
    final int iconIndex = this.iconIndex;
    // For example, after construction the flags are 0x2 and setIconIndex makes them 0x3; either
    // bit alone is enough to trigger setText.
    if ((dirtyFlags & 0x3L) != 0) {
      this.textView.setText(iconIndex);
    }
  }
}
