/*
 * Declares a text view that shows a folder type, with an abstract setter that subclasses use to
 * apply the type value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

public abstract class MyFolderTypeBinding extends androidx.databinding.ViewDataBinding {

    public final TextView nameText;

    public MyFolderType folderType;

    public MyFolderTypeBinding(androidx.databinding.DataBindingComponent component, View root, TextView nameText) {
        // No local field ids are reserved, so nothing observable is watched.
        super(component, root, 0);
        this.nameText = nameText;
    }

    public abstract void setFolderType(MyFolderType folderType);
}
