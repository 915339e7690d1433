package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart action for a drawn icon; changedFlags is not kept, and invoke always passes the fixed
 * value 1 through k1.z1_2.a.
 */
public final class CategoryIconRestartLambda implements Function2 {
    public final int categoryId;
    public final androidx.compose.ui.Modifier modifier;

    public CategoryIconRestartLambda(int categoryId, int changedFlags, androidx.compose.ui.Modifier modifier) {
        this.categoryId = categoryId;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CategoryIconComponents.CategoryIcon(modifier, composer, this.categoryId, changed);
        return Unit.INSTANCE;
    }
}
