/*
 * Camera animation callback that keeps an AbstractNoteLabel's sprite opacity in step with the
 * camera: start and cancel both restore full opacity and mark the label's animation COMPLETE,
 * while end only dims it.
 */
package app.map.poi;

import app.map.MapCameraController;

public final class AnimationStateListener implements MapCameraController.CameraAnimationCallback {

    public final AbstractNoteLabel owner;

    public AnimationStateListener(AbstractNoteLabel owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart() {
        AbstractNoteLabel abstractNoteLabel = owner;
        // The sprite may not exist yet; the null check skips only the opacity change, and the
        // state is still marked complete.
        if (abstractNoteLabel.sprite != null) abstractNoteLabel.sprite.setOpacity(1.0f);
        abstractNoteLabel.animationState = AbstractNoteLabel.AnimationState.COMPLETE;
    }

    @Override
    public final void onAnimationEnd() {
        // End sets opacity 0.5 and, unlike start and cancel, leaves animationState unchanged.
        if (owner.sprite != null) owner.sprite.setOpacity(0.5f);
    }

    @Override
    public final void onAnimationCancel() {
        AbstractNoteLabel abstractNoteLabel = owner;
        if (abstractNoteLabel.sprite != null) abstractNoteLabel.sprite.setOpacity(1.0f);
        abstractNoteLabel.animationState = AbstractNoteLabel.AnimationState.COMPLETE;
    }

}
