/*
 * Abstract data binding holder for an icon with two text views, carrying a nullable text and two
 * int values whose setters a subclass implements. Its constructor takes the root first and the
 * binding component last, reorders them for ViewDataBinding, and declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {
    @Nullable
    public final TextView firstText;
    @Nullable
    public final ImageView iconView;

    @Nullable
    public String text;

    public int firstValue;

    public int secondValue;

    @Nullable
    public final TextView secondText;

    public IconTextBinding3(View root, ImageView iconView, TextView firstText, TextView secondText, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconView = iconView;
    }

    public abstract void setFirstValue(int value);

    public abstract void setText(String text);

    public abstract void setSecondValue(int value);

}
