package app.drive.theme;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentWrapperAlt implements Function2 {
    public final Function2<Composer, Integer, Unit> $content;

    public ThemeContentWrapperAlt(Function2<? super Composer, ? super Integer, Unit> content) {
        this.$content = (Function2<Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The content runs with flags 0 unless the low two bits equal 2 and composer.getSkipping() is true.
        // In that case composer.skipToGroupEnd() is called instead.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            this.$content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
