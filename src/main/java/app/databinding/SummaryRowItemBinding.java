/*
 * Abstract base for a row binding with a title, a subtitle and a Boolean flag. It stores the three
 * values and exposes getters, while subclasses implement the setters that record them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public String mSubtitle;

    public String mTitle;

    public Boolean mFlag;

    /**
     * localFieldCount sets how many observable slots the subclass may register.
     */
    public SummaryRowItemBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlag(Boolean flag);

    public Boolean getFlag() {
        return mFlag;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
