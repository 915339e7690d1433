package media;

/**
 * What the engines do with a queued item while another plays: TALK replaces the playing item,
 * WAIT leaves the item queued until the playing one ends, SKIP drops it. resolve is the priority
 * table: the forcing and normal priorities replace an item of their own or a lower priority and
 * wait for a higher one, a WAIT item always waits and the SKIP priorities are dropped. The engines
 * turn TALK into WAIT for a deferred item of the playing item's priority.
 */
public enum TransitionType {
    TALK,
    WAIT,
    SKIP;

    public static TransitionType resolve(PlaybackItem.Priority current, PlaybackItem.Priority next) {
        switch (next) {
            case MEDIA_PRIORITY_FORCE:
            case MEDIA_PRIORITY_FORCE_LOW:
            case MEDIA_PRIORITY_NORMAL:
                return next.ordinal() <= current.ordinal() ? TALK : WAIT;
            case MEDIA_PRIORITY_WAIT:
                return WAIT;
            default:
                return SKIP;
        }
    }
}
