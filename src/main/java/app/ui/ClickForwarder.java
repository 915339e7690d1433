/*
 * Adapts a no-argument function to a View click listener, calling it on every click and ignoring
 * the clicked view.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickForwarder implements View.OnClickListener {
    public final Function0 onClick;

    public ClickForwarder(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View v) {
        onClick.invoke();
    }
}
