/*
 * Bundles three unrelated callbacks behind one object whose target field decides the role: a
 * ComponentHolder filled from a Firebase deferred provider, a RoutePreviewScreen for item
 * visibility changes, or an event-name String for filtering ExperimentPayload items. Each method
 * casts target to the type its own role needs, so calling a method of another role throws
 * ClassCastException.
 */
package app.brivadex;

import android.util.Log;

import androidx.car.app.model.ItemList;

import java.util.Objects;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import crashlytics.Component;
import crashlytics.ComponentHolder;

import experiment.ExperimentPayload;

import io.reactivex.functions.Predicate;

import trigger.TriggerCondition;

public final class ForegroundEventHandler implements ItemList.OnItemVisibilityChangedListener, Deferred.DeferredHandler, Predicate {

    public final Object target;

    public ForegroundEventHandler(Object target) {
        this.target = target;
    }

    @Override
    public void handle(Provider provider) {
        ComponentHolder holder = (ComponentHolder) this.target;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        holder.component.set((Component) provider.get());
    }

    @Override
    public void onItemVisibilityChanged(int start, int end) {
        // Only checks that target is a non-null RoutePreviewScreen; start and end are ignored.
        Objects.requireNonNull((RoutePreviewScreen) this.target);
    }

    @Override
    public boolean test(Object item) {
        String eventName = (String) this.target;
        ExperimentPayload experimentPayload = (ExperimentPayload) item;
        // ON_FOREGROUND matches on the payload's foreground flag alone; if that flag is false, the
        // name still goes through the trigger loop below.
        if (eventName.equals("ON_FOREGROUND") && experimentPayload.isOnForeground()) {
            return true;
        }
        // The first condition whose trigger text or event name equals eventName wins; an empty
        // condition list yields false.
        for (TriggerCondition condition : experimentPayload.getTriggerConditions()) {
            if (condition.getTrigger().toString().equals(eventName) || condition.getEvent().getName().equals(eventName)) {
                Log.d("ForegroundEventHandler", "The event " + eventName + " is one of the triggers");
                return true;
            }
        }
        return false;
    }
}
