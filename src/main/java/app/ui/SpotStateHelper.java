package app.ui;

import androidx.constraintlayout.compose.ConstraintLayoutScope;

public final class SpotStateHelper {
    // Resets the scope's collected state, starts a group with the given key and creates the references.
    public static ConstraintLayoutScope.ConstrainedLayoutReferences resetState(ConstraintLayoutScope scope, androidx.compose.runtime.Composer composer, int key) {
        // The reset happens before the group starts and before createRefs, so both run on emptied state.
        scope.reset();
        composer.startReplaceGroup(key);
        return scope.createRefs();
    }
}
