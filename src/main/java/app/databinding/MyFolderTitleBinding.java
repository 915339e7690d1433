/*
 * Shows a folder type's title in the inherited name text view. setFolderType stores the type, sets
 * dirty bit 1, notifies observers and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings reads and clears the bits and, when either is set, takes the title resource id
 * from the type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

import androidx.databinding.DataBindingComponent;

public final class MyFolderTitleBinding extends MyFolderTypeBinding {
   public long mDirtyFlags;

   public MyFolderTitleBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
      super(bindingComponent, root, titleText);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setFolderType(MyFolderType folderType) {
      this.folderType = folderType;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(194);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MyFolderType folderType = this.folderType;
      long folderTypeDirty = dirtyFlags & 3L;
      // With a null type the id stays 0, and that 0 is what setText receives; e.g. invalidateAll
      // with no type set gives flags 2, 2 & 3 is non-zero, and the text is set from id 0.
      int titleResId = folderTypeDirty != 0L && folderType != null ? folderType.getTitleResId() : 0;
      if(folderTypeDirty != 0L) {
         this.nameText.setText(titleResId);
      }
   }
}
