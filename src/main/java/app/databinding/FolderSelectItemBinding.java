/*
 * Base for a folder list row that holds a radio button, an icon and a name text handed in by the
 * subclass, plus two bound variables: a MyFolderFolderItem and a nullable Boolean checked state.
 * The setters are abstract, so the subclass stores mFolderItem and mChecked and updates the views.
 * The getters only return those fields, which are null until they are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FolderSelectItemBinding extends ViewDataBinding {

    public final MaterialRadioButton radioButton;

    public final ImageView iconView;

    public final TextView nameText;

    public MyFolderFolderItem mFolderItem;

    public Boolean mChecked;

    public FolderSelectItemBinding(DataBindingComponent _bindingComponent, View _root, MaterialRadioButton radioButton, ImageView iconView, TextView nameText) {
        // Zero local fields, so neither variable is watched for changes.
        super(_bindingComponent, _root, 0);
        this.radioButton = radioButton;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    public abstract void setFolderItem(MyFolderFolderItem folderItem);

    public MyFolderFolderItem getFolderItem() {
        return mFolderItem;
    }

    public abstract void setChecked(Boolean checked);

    public Boolean getChecked() {
        return mChecked;
    }
}
