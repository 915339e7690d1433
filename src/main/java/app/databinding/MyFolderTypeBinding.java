package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

/**
 * Shows one MyFolderType through nameText; the value comes in via setFolderType.
 */
public abstract class MyFolderTypeBinding extends j5.s_2 {

    public final TextView nameText;

    public MyFolderType folderType;

    public MyFolderTypeBinding(j5.f_2 component, View root, TextView nameText) {
        super(root, 0, component);
        this.nameText = nameText;
    }

    public abstract void setFolderType(MyFolderType folderType);
}
