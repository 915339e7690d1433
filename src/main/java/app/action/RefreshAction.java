package app.action;

import androidx.car.app.model.OnClickListener;

public final class RefreshAction implements OnClickListener {

    public final EmergencyCallScreen holder;

    public RefreshAction(EmergencyCallScreen holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick() {
        // The close action closes the screen (pops it, as a finished call does) and changes no
        // other state.
        holder.getScreenManager().pop();
    }
}
