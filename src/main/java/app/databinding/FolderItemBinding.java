/*
 * Declares the binding for a folder row with an icon, a title and an arrow. It holds a selected
 * flag and a folder type, and subclasses implement their setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.data.myfolder.MyFolderType;

public abstract class FolderItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView arrowView;

    public final TextView titleView;

    public final ImageView iconView;

    public Boolean selected;

    public MyFolderType folderType;

    public abstract void setSelected(Boolean selected);

    public abstract void setFolderType(MyFolderType folderType);

    public FolderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView, ImageView arrowView, TextView titleView) {
        // Passes 0 as the number of local fields to observe.
        super(bindingComponent, root, 0);

        this.iconView = iconView;

        this.arrowView = arrowView;

        this.titleView = titleView;

    }

}
