/*
 * Puts an integer value into a single TextView through setText(int). setValue marks bit 0x1 and
 * invalidateAll marks 0x2. executeBindings takes and clears those bits under the lock and updates
 * the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextBinding extends IntFieldBinding {
  public final TextView textView;

  public long dirtyFlags;

  public TextBinding(final DataBindingComponent bindingComponent, final View root) {
    super(root, 0, bindingComponent);
    // Starts with every bit set; invalidateAll at the end of the constructor narrows the flags to
    // 0x2.
    this.dirtyFlags = -1L;
    final Object[] bindings = mapBindings(
        bindingComponent, root, 1, null, null);
    this.textView = (TextView) bindings[0];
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
    // Id 285 is the value variable; the cast unboxes, so null throws NullPointerException, and any
    // other id returns false.
    if (285 == variableId) {
      setValue((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setValue(final int value) {
    this.value = value;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(285);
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
    final int value = this.value;
    // When the value is unchanged and there has been no invalidation, mask 0x3 skips setText.
    if ((dirtyFlags & 0x3L) != 0) {
      this.textView.setText(value);
    }
  }
}
