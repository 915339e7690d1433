/*
 * Lifecycle observer holding one MutableLiveData of Action2 that ActionClickListener reaches
 * through actionEvents.
 */
package app.auto2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import app.lanrazo.Action2;

import org.jetbrains.annotations.NotNull;

public final class ActionEventSource implements LifecycleObserver {
    @NotNull
    public final MutableLiveData<Action2> actionEvents = new MutableLiveData<>();

    /**
     * The same object as actionEvents, so both names share one value stream.
     */
    @NotNull
    public final MutableLiveData<Action2> events = actionEvents;
}
