/*
 * Abstract binding for one row of the folder list. The row has an icon, a title, a subtitle and a
 * count view, plus an included button layout. Public fields hold the values and the click
 * listener, and subclasses implement the setters. The constructor only stores the views it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListItemClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MyFolderListItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ImageView iconView;
    /**
     * An included layout binding for the row's button, not a plain view.
     */
    public final AbstractPeltaRiaButtonBinding holder;
    public final TextView countView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Despite its type, the field name suggests a view model. Its type is a click listener
     * interface.
     */
    public MyFolderListItemClickListener folderListViewModel;

    public PeltaRiaButtonType buttonType;

    public String subtitle;

    /**
     * buttonIndex and buttonType are kept separately from the row text, for the included button.
     */
    public int buttonIndex;

    /**
     * Boxed, so a null count is possible.
     */
    public Integer count;

    public String title;

    public int iconResId;

    /** Inflates item_my_folder_list_layout.xml, whose generated binding is this class. */
    public static MyFolderListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_my_folder_list_layout, root, attachToRoot);
    }

    public abstract void setTitle(String title);

    public abstract void setIconResId(int iconResId);

    public abstract void setSubtitle(String subtitle);

    public abstract void setCount(Integer num);

    public abstract void setButtonIndex(int index);

    public abstract void setButtonType(PeltaRiaButtonType buttonType);

    /**
     * Declared here, so each subclass supplies its own click wiring.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    /**
     * The TextView arguments map by position: the first goes to title, the second to subtitle, the
     * third to count. Swapping them compiles but shows text in the wrong view.
     */
    public MyFolderListItemBinding(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, AbstractPeltaRiaButtonBinding buttonBinding, DataBindingComponent bindingComponent) {
        // One observable local field is reserved for the subclass's registration.
        super(bindingComponent, view, 1);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.countView = textView3;
        this.holder = buttonBinding;
    }
}
