/*
 * Holds direct references to the four views of a checkable spot row (check box, image, name text,
 * count text) for a binding subclass to fill; it tracks no observable fields, since it passes 0 as
 * the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableSpotBinding extends ViewDataBinding {
   public final MaterialCheckBox checkBox;
   public final TextView countText;
   public final ImageView imageView;
   public final TextView nameText;

   public CheckableSpotBinding(DataBindingComponent bindingComponent, View root, MaterialCheckBox checkBox, ImageView imageView, TextView nameText, TextView countText) {
      super(bindingComponent, root, 0);
      this.checkBox = checkBox;
      this.imageView = imageView;
      this.nameText = nameText;
      this.countText = countText;
   }
}
