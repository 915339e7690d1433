package app.auto2;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.w_2;

import app.lanrazo.Action2;

import org.jetbrains.annotations.NotNull;

public final class ActionEventSource implements w_2 {
    @NotNull
    public final f0_2<Action2> actionEvents = new f0_2<>();

    /**
     * This is the same object as actionEvents, not a separate instance.
     */
    @NotNull
    public final f0_2<Action2> events = actionEvents;
}
