/*
 * Click listener for car-app actions: each click passes its Action2 to j on the actionEvents field
 * of the shared ActionEventSource.
 */
package app.auto2;

import androidx.car.app.model.OnClickListener;

import app.lanrazo.Action2;

public final class ActionClickListener implements OnClickListener {
    public final ActionEventSource source;

    public final Action2 action;

    public ActionClickListener(ActionEventSource source, Action2 action) {
        this.source = source;
        this.action = action;
    }

    @Override
    public final void onClick() {
        source.actionEvents.j(this.action);
    }
}
