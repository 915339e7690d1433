/*
 * Turns a no-argument function into a View click listener; each click invokes it, and the clicked
 * view is not used.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickForwarderAlt implements View.OnClickListener {
    public final Function0 onClick;

    public ClickForwarderAlt(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View v) {
        onClick.invoke();
    }
}
