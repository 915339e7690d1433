/*
 * Abstract data-binding base for the item_category layout. It holds the icon and label views plus
 * two bound variables: the AutocompleteCategoryItem and a click callback from
 * AutocompleteListAdapter. Setters are abstract, so a concrete binding decides how a new value
 * reaches the views. Getters only return the stored m-fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.data.autocomplete.AutocompleteCategoryItem;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AutocompleteItemBinding3 extends ViewDataBinding {

    /** Inflates item_category.xml, whose generated binding is this class. */
    public static AutocompleteItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_category, root, attachToRoot);
    }

  public final ImageView iconView;

  public final TextView labelView;

  /**
   * Holds whatever was last passed to setItem; getItem returns it unchanged and returns null
   * before any item is set.
   */
  public AutocompleteCategoryItem mItem;

  public AutocompleteListAdapter.AutocompleteItemClickCallback mClickCallback;

  public AutocompleteItemBinding3(View _root, ImageView iconView, TextView labelView,
      DataBindingComponent _bindingComponent) {
    // The base is given 0 observed local fields, so no observable slot is reserved for these
    // variables.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setItem(AutocompleteCategoryItem item);

  public AutocompleteCategoryItem getItem() {
    return mItem;
  }

  public abstract void setClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback clickCallback);

  public AutocompleteListAdapter.AutocompleteItemClickCallback getClickCallback() {
    return mClickCallback;
  }
}
