package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * Carries only a title string. Subclasses choose the local field count.
 */
public abstract class TitleBinding extends s_2 {
    public static final int NONE = 0;

    public String title;

    public abstract void setTitle(String str);

    public TitleBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
