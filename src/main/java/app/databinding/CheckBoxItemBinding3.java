/*
 * Abstract data binding for a row made of a Material check box, an image and a label; it declares
 * four bound variables as public fields, each paired with an abstract setter that a concrete
 * subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxItemBinding3 extends androidx.databinding.ViewDataBinding {
   public CheckBoxItemBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialCheckBox checkBox, ImageView image, TextView label) {
      // The 0 passed as local field count means this binding registers no observables of its own.
      super(_bindingComponent, _root, 0);
      this.checkBox = checkBox;
      this.image = image;
      this.label = label;
   }

   public static final int DEFAULT_FLAGS = 0;
   public String text;
   public Drawable icon;
   public View.OnClickListener clickListener;
   /**
    * Boxed, so besides true and false the value may be null.
    */
   public Boolean checked;
   public final MaterialCheckBox checkBox;
   public final ImageView image;
   public final TextView label;

   public abstract void setClickListener(View.OnClickListener clickListener);

   public abstract void setIcon(Drawable icon);

   public abstract void setChecked(Boolean checked);

   public abstract void setText(String text);
}
