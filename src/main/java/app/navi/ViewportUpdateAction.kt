package app.navi

import android.graphics.Rect

class ViewportUpdateAction(val owner: RideModeComponents) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        // Every rect received goes straight to the emergency call component's setVisibleRect.
        owner.emergencyCall.setVisibleRect(rect)
    }
}
