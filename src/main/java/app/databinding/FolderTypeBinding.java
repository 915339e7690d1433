/*
 * Abstract data-binding base holding a MyFolderType. A subclass implements setFolderType and
 * stores the value in mFolderType, which getFolderType returns.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

public abstract class FolderTypeBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public MyFolderType mFolderType;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setFolderType(MyFolderType folderType);

    public MyFolderType getFolderType() {
        return mFolderType;
    }

    public FolderTypeBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
