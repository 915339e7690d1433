package guidance;

/**
 * A guidance view that shows one guide point and is updated when the guidance moves on.
 */
public interface GuidanceListener {

    /** A null point clears what the view shows. */
    void updateFromGuidance(GuidePointViewData guidePoint);
}
