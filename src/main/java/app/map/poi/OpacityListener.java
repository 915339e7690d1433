package app.map.poi;

import animation.DoubleAnimation;

public final class OpacityListener implements DoubleAnimation.DoubleListener {

    public final AbstractNoteLabel owner;

    public OpacityListener(AbstractNoteLabel owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueUpdate(double d) {
        AbstractNoteLabel abstractNoteLabel = owner;
        abstractNoteLabel.sprite.alpha = (float) d;
        ((AbstractNoteLabel.StatusListener) abstractNoteLabel.statusListener).onChangeStatus();
    }
}
