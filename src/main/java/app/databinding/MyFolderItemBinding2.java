/*
 * Declares the bindable properties of a folder item row (click listener, enabled flag, selection,
 * folder type) with abstract setters; the getters only read back the m-prefixed fields, so they
 * return whatever a subclass setter stored there, or null before any set.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

import androidx.databinding.ViewDataBinding;

public abstract class MyFolderItemBinding2 extends ViewDataBinding {
   public Boolean mFolderTypeAllowed;
   public Boolean mIsSelected;
   public View.OnClickListener mClickListener;
   public MyFolderType mType;

   public MyFolderItemBinding2(View root, int localFieldCount, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setClickListener(View.OnClickListener clickListener);

   public View.OnClickListener getClickListener() {
   	return mClickListener;
   }

   public abstract void setIsEnabled(Boolean isEnabled);

   public abstract void setIsSelected(Boolean isSelected);

   public Boolean getIsSelected() {
   	return mIsSelected;
   }

   public abstract void setType(MyFolderType type);

   public MyFolderType getType() {
   	return mType;
   }
}
