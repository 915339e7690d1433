/*
 * Abstract binding base that holds a folder type, the original folder type and a dialog view model
 * for a subclass to bind; the getters read the fields directly, while the setters are left to the
 * subclass.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.myfolder.MyFolderType;
import com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog.MyFolderSelectTypeDialogViewModel;

public abstract class MyFolderSelectTypeBinding extends androidx.databinding.ViewDataBinding {
  public MyFolderType mFolderType;

  public MyFolderType mOriginalFolderType;

  public MyFolderSelectTypeDialogViewModel mViewModel;

  /**
   * localFieldCount is passed unchanged to the base as the number of observable slots.
   */
  public MyFolderSelectTypeBinding(View root, int localFieldCount, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setFolderType(MyFolderType folderType);

  public MyFolderType getFolderType() {
    return mFolderType;
  }

  public abstract void setOriginalFolderType(MyFolderType originalFolderType);

  public MyFolderType getOriginalFolderType() {
    return mOriginalFolderType;
  }

  public abstract void setViewModel(MyFolderSelectTypeDialogViewModel viewModel);

  public MyFolderSelectTypeDialogViewModel getViewModel() {
    return mViewModel;
  }
}
