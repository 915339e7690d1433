/*
 * Base with three variables but no view fields: a nullable Boolean visible flag, a Drawable icon
 * and a String text. The subclass implements the setters, fills the m-prefixed fields and updates
 * its views; the getters return those fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {

    public Boolean mVisible;

    public Drawable mIcon;

    public String mText;

    public ImageLabelBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return mVisible;
    }

    public abstract void setIcon(Drawable icon);

    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }
}
