/*
 * Shows the title string resource of a MyFolderType in a single TextView. Setting the folder type
 * records dirty bit 0x1 and invalidateAll records bit 0x2, and both request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, then pushes the
 * title when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

public final class FolderTitleBinding extends FolderTypeBinding {
  public final TextView textView;

  public long dirtyFlags;

  public FolderTitleBinding(final DataBindingComponent bindingComponent, final View root) {
    super(root, 0, bindingComponent);
    // All bits stay set until invalidateAll at the end of the constructor replaces them with the
    // full-rebind bit 0x2.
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
    // Id 196 is the folderType variable; any other id returns false so the caller knows this
    // binding does not own it.
    if (196 == variableId) {
      setFolderType((MyFolderType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFolderType(final MyFolderType folderType) {
    this.mFolderType = folderType;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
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
    final MyFolderType folderType = this.mFolderType;
    // Stays 0 when folderType is null; mask 0x3 matches either a new folder type (0x1) or a full
    // invalidation (0x2).
    int folderTypeTitleResId = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        if (folderType != null) {
          folderTypeTitleResId = folderType.getTitleResId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.textView.setText(folderTypeTitleResId);
    }
  }
}
