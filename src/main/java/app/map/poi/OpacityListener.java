/*
 * Animation listener that applies each animated value to an AbstractNoteLabel's sprite as its
 * opacity and then tells the label's text listener that the status changed.
 */
package app.map.poi;

import animation.DoubleAnimation;

public final class OpacityListener implements DoubleAnimation.DoubleListener {

    public final AbstractNoteLabel owner;

    public OpacityListener(AbstractNoteLabel owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueUpdate(double opacity) {
        AbstractNoteLabel abstractNoteLabel = owner;
        if (abstractNoteLabel.sprite != null) {
            // The double is narrowed to float with no clamping, so the animation's own range
            // decides the opacity range.
            abstractNoteLabel.sprite.setOpacity((float) opacity);
        }
        if (abstractNoteLabel.textLabelListener != null) {
            abstractNoteLabel.textLabelListener.onChangeStatus();
        }
    }
}
