package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart action registered for category 0; it re-runs CategoryIcon with the default companion
 * modifier and the fixed flag value 1.
 */
public final class EmptyCategoryIconLambda implements Function2 {
    public final int categoryId;

    public EmptyCategoryIconLambda(int categoryId, int changedFlags) {
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CategoryIconComponents.CategoryIcon(androidx.compose.ui.Modifier.Companion, composer, this.categoryId, changed);
        return Unit.INSTANCE;
    }
}
