package app.action;

import androidx.car.app.model.OnClickListener;

public final class RefreshAction implements OnClickListener {

    public final EmergencyCallScreen holder;

    public RefreshAction(EmergencyCallScreen holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick() {
        // Delegates to the screen's close action and changes no other state.
        holder.closeAction().perform();
    }
}
