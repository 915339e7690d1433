/*
 * Abstract binding for a row made of a checkbox, an icon and a label. It keeps four bound
 * variables (icon drawable, text, checked state and click listener) behind abstract setters, and
 * the getters return the stored values unchanged.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {
  public final MaterialCheckBox checkBox;

  public final ImageView imageView;

  public final TextView textView;

  public Drawable mIcon;

  public String mText;

  /**
   * Boxed Boolean, so null is possible alongside true and false.
   */
  public Boolean mChecked;

  /**
   * Stored as given; how it is attached to the row depends on the concrete setClickListener.
   */
  public View.OnClickListener mClickListener;

  public CheckableRowBinding(DataBindingComponent _bindingComponent, View _root, MaterialCheckBox checkBox,
      ImageView imageView, TextView textView) {
    // No observed local fields are reserved.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setIcon(Drawable icon);

  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }

  public abstract void setChecked(Boolean checked);

  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
