/*
 * Holds a process-wide visibility flag that starts true. Writers use visibleState, while readers
 * get visibleFlow, a read-only view of the same flow.
 */
package app.drive.theme;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class ThemeDefaults {

    @NotNull
    public static final MutableStateFlow<Boolean> visibleState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    @NotNull
    public static final StateFlow<Boolean> visibleFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(ThemeDefaults.visibleState);

}
