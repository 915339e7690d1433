package trigger;

/**
 * One trigger condition of an in-app message campaign: a named trigger, or an analytics event
 * by its name.
 */
public final class TriggerCondition {

    private final String trigger;

    private final Event event;

    public TriggerCondition(String trigger, Event event) {
        this.trigger = trigger != null ? trigger : "";
        this.event = event != null ? event : new Event("");
    }

    public String getTrigger() {
        return this.trigger;
    }

    public Event getEvent() {
        return this.event;
    }

    /** The analytics event a condition names. */
    public static final class Event {

        private final String name;

        public Event(String name) {
            this.name = name != null ? name : "";
        }

        public String getName() {
            return this.name;
        }
    }
}
