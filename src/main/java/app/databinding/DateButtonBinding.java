/*
 * Abstract data-binding base for a date button. Subclasses implement setDate, setChecked and
 * setOnClickListener and keep the date and checked state in the public fields that the getters
 * return; the click listener has no getter.
 */
package app.databinding;

import android.view.View;

import java.util.Date;

public abstract class DateButtonBinding extends androidx.databinding.ViewDataBinding {
    public Date mDate;
    public Boolean mChecked;
    public View.OnClickListener mClickListener;

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setDate(Date date);

    public Date getDate() {
        return mDate;
    }

    public abstract void setChecked(Boolean checked);

    public Boolean getChecked() {
        return mChecked;
    }

    public DateButtonBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
