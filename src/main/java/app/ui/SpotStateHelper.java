package app.ui;

public final class SpotStateHelper {
    // Clears the scope's collected state, starts a group with the given key and creates the references.
    public static z3.s_2.b_2 resetState(z3.s_2 scope, androidx.compose.runtime.Composer composer, int key) {
        // The reset happens before composer.K and scope.h(), so both run on emptied state.
        scope.a.clear();
        scope.d_4 = scope.c;
        scope.b = 0;
        scope.f = 0;
        composer.startReplaceGroup(key);
        return scope.h();
    }
}
