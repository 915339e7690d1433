/*
 * Declares a binding holding a Date and an int position, which concrete subclasses store and bind
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;

import java.util.Date;

import androidx.databinding.ViewDataBinding;

public abstract class DateItemBinding extends ViewDataBinding {

    public Date date;

    public int position;

    public DateItemBinding(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }

    public abstract void setDate(Date date);

    public abstract void setPosition(int position);
}
