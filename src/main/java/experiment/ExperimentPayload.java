package experiment;

import java.util.Collections;
import java.util.List;

import trigger.TriggerCondition;

/**
 * An in-app message campaign's payload: whether it shows on the app coming to the foreground, and
 * the trigger conditions (trigger or event name) that show it.
 */
public final class ExperimentPayload {

    private final boolean onForeground;

    private final List<TriggerCondition> triggerConditions;

    public ExperimentPayload(boolean onForeground, List<TriggerCondition> triggerConditions) {
        this.onForeground = onForeground;
        this.triggerConditions = triggerConditions != null ? triggerConditions : Collections.emptyList();
    }

    public boolean isOnForeground() {
        return this.onForeground;
    }

    public List<TriggerCondition> getTriggerConditions() {
        return this.triggerConditions;
    }
}
