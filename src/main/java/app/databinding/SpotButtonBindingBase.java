/*
 * Abstract binding for the folder list card in item_my_folder_list_card.xml. It holds the label,
 * description and action text views and a nested button binding. It also holds the bound count,
 * folder selector, type, subtitle and title, whose setters are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListCardClickListener;

public abstract class SpotButtonBindingBase extends androidx.databinding.ViewDataBinding {
    /** Inflates item_my_folder_list_card.xml (layout and layout-land), whose generated binding is this class. */
    public static SpotButtonBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding generated for this layout id, typed here as
        // this base class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_my_folder_list_card, root, attachToRoot);
    }

    public static final int ITEM_INDEX = 0;
    /**
     * Binding of an included button layout, held as its own binding object rather than as a plain
     * view.
     */
    public final AbstractPeltaRiaButtonBinding button;
    public final TextView descriptionView;
    /**
     * Boxed, so the count can be absent as null rather than 0.
     */
    public Integer mCount;
    public MyFolderListCardClickListener mFolderSelector;
    public PeltaRiaButtonType mType;
    public String mSubtitle;
    public String mTitle;
    public final TextView actionTextView;
    public final TextView labelView;

    public abstract void setCount(Integer value);

    public Integer getCount() {
        return mCount;
    }

    public abstract void setFolderSelector(View.OnClickListener value);

    public abstract void setSubtitle(String value);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setTitle(String value);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setType(PeltaRiaButtonType value);

    public PeltaRiaButtonType getType() {
        return mType;
    }

    public SpotButtonBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView labelView2, TextView descriptionView2, AbstractPeltaRiaButtonBinding button2, TextView actionTextView2) {
        // The 1 reserves one observable slot for subclasses to register through
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.labelView = labelView2;
        this.descriptionView = descriptionView2;
        this.button = button2;
        this.actionTextView = actionTextView2;
    }
}
