package app.pelreza;

import android.content.res.Configuration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Listener to set a new random position after the fade out animation is finished and the view is no more visible, then fade in starts automatically
 * at that new position.
 */
public final class RandomPositionAnimationListener implements Animation.AnimationListener {

    public final MyFolderBaseBinding host;
    public final AlphaAnimation fadeAnimation;

    public RandomPositionAnimationListener(MyFolderBaseBinding host, AlphaAnimation fadeAnimation) {
        this.host = host;
        this.fadeAnimation = fadeAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // nothing to be done
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final PositioningFilter positioningFilter = host.filter;
        // Free room left once the view size, a margin on each side and, for height, the bottom
        // inset are removed. Example: parent 1080, view 280, margin 20 gives maxWidth 1080 - 280 -
        // 40 = 760.
        final int maxWidth = positioningFilter.parentWidth - positioningFilter.getWidth() - positioningFilter.margin * 2;
        final int maxHeight = positioningFilter.parentHeight - positioningFilter.getHeight() - positioningFilter.bottomInset - positioningFilter.margin * 2;
        int newX;
        int newY;
        final boolean isPortrait = positioningFilter.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Retrying for distance happens only when half of both ranges exceeds gap; otherwise the
        // first random pick is used.
        boolean passedByGapRegion = (maxHeight / 2 - positioningFilter.gap) > 0 && (maxWidth / 2 - positioningFilter.gap) > 0;
        int retry = 0;
        // Pick random positions until one is far enough from the current location, giving up after 10 tries
        do {
            // The loop repeats only while neither axis moved more than gap from the current
            // translation; one axis beyond gap ends it.
            retry++;
            if (isPortrait) {
                // Math.max keeps the bound at least 1, since nextInt throws for 0 or less.
                // Example: maxHeight 760 gives nextInt(380) - 380.0, so -380 to -1, plus margin 20
                // gives -360 to 19.
                newY = (int) (positioningFilter.random.nextInt(Math.max(1, maxHeight / 2)) - (maxHeight / 2.0)) + positioningFilter.margin;
                newX = (int) (positioningFilter.random.nextInt(Math.max(1, maxWidth / 2)) - (maxWidth / 2.0)) + positioningFilter.margin;
            } else {
                // In landscape the ranges swap: Y uses half the width range and X half the height
                // range.
                newY = (int) (positioningFilter.random.nextInt(Math.max(1, maxWidth / 2)) - (maxWidth / 2.0)) + positioningFilter.margin;
                newX = (int) (positioningFilter.random.nextInt(Math.max(1, maxHeight / 2)) - (maxHeight / 2.0)) + positioningFilter.margin;
            }
        } while (passedByGapRegion
                && retry <= 10
                && !(Math.abs(newX - positioningFilter.getTranslationX()) > positioningFilter.gap)
                && !(Math.abs(newY - positioningFilter.getTranslationY()) > positioningFilter.gap));
        // The last pick is applied even when all ten tries stayed within gap; the fade then
        // restarts at the new spot.
        positioningFilter.setTranslationX(newX);
        positioningFilter.setTranslationY(newY);
        positioningFilter.startAnimation(fadeAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing to be done
    }
}
